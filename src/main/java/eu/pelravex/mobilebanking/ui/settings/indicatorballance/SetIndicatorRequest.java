/*
 * Post query named SET_INDICATOR with constructor argument 3, filled through IndicatorBalanceKeys.
 */
package eu.pelravex.mobilebanking.ui.settings.indicatorballance;

import app.query.PostQuery;

public final class SetIndicatorRequest extends PostQuery
{
      public SetIndicatorRequest()
      {
            super("SET_INDICATOR", 3);
      }
}
