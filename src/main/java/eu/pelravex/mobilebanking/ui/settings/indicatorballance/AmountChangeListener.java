/*
 * Forwards every value change of the form's currency item to updateAmount, so the balance
 * indicator follows the typed amount.
 */
package eu.pelravex.mobilebanking.ui.settings.indicatorballance;

import form.currency.ValueListener;

/*package-local*/ final class AmountChangeListener implements ValueListener
{
      final IndicatorBalanceForm form;

      AmountChangeListener(IndicatorBalanceForm form1) {
            form = form1;
      }

      @Override
    public final void onValueChanged(double d) {
            form.updateAmount();
      }
}
