/*
 * Handles the OK button: it checks the amount and then starts SetIndicatorRequest on the
 * controller's request controller, so the handlers installed by IndicatorBalanceController receive
 * the outcome.
 */
package eu.pelravex.mobilebanking.ui.settings.indicatorballance;

import android.view.View;

import accountmodel.Account;
import app.resources.StringIds;

/*package-local*/ final class SubmitClickListener implements View.OnClickListener {
      final IndicatorBalanceForm form;

      SubmitClickListener(IndicatorBalanceForm form1) {
            form = form1;
      }

      @Override
    public final void onClick(View view) {
            // A zero or negative amount is rejected only while the checkbox is checked; an
            // unchecked box sends whatever amount the field holds.
            if (form.enableCheckBox.isChecked() && form.amountItem.getDoubleValue() <= 0) {
                  form.getNavigator().showMessage(StringIds.IDS_INFORMATION, StringIds.IDS_MSG_AMOUNT_NO_POSITIVE);
            }
            else
            {
                  SetIndicatorRequest setIndRequest = new SetIndicatorRequest();
                  setIndRequest.setParam(IndicatorBalanceKeys.ENABLED, form.enableCheckBox.isChecked());

                  setIndRequest.setParam(IndicatorBalanceKeys.ACCOUNT, ((Account) form.accountItem.getSelectedItemValue()).getTitle());
                  setIndRequest.setParam(IndicatorBalanceKeys.AMOUNT, form.amountItem.getDoubleValue());
                  setIndRequest.start(((IndicatorBalanceController) form.getBankingForm()).getController());
            }
      }
}
