/*
 * Typed parameter slots 0, 1 and 2 that SubmitClickListener fills on SetIndicatorRequest: enabled
 * flag, account title and amount.
 */
package eu.pelravex.mobilebanking.ui.settings.indicatorballance;

import converters.BooleanConverter;
import converters.DoubleConverter;
import converters.StringConverter;

public interface IndicatorBalanceKeys
{
      public static final BooleanConverter ENABLED = new BooleanConverter(0);
      public static final StringConverter ACCOUNT = new StringConverter(1);
      public static final DoubleConverter AMOUNT = new DoubleConverter(2);
}
