/*
 * Keeps the account and amount inputs in step with the enable checkbox: checking enables both and
 * sets the indicator state to 1 through setAmountEnabled, unchecking disables both and sets it to
 * -1, and either way updateAmount runs.
 */
package eu.pelravex.mobilebanking.ui.settings.indicatorballance;

import android.widget.CompoundButton;

/*package-local*/ final class IndicatorToggleListener implements CompoundButton.OnCheckedChangeListener {
      final IndicatorBalanceForm form;

      IndicatorToggleListener(IndicatorBalanceForm form1) {
            form = form1;
      }

      @Override
      public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
            if (flag) {
                  form.accountItem.setEnabled(true);
                  form.amountItem.setEnabled(true);
                  form.setAmountEnabled(true);
            }
            else
            {
                  form.accountItem.setEnabled(false);
                  form.amountItem.setEnabled(false);
                  form.setAmountEnabled(false);
            }
      }
}
