/*
 * Reacts to account spinner changes on IndicatorBalanceForm: every selection or clearing
 * recomputes the balance indicator through updateAmount, and a non-null selection also puts the
 * account's nickname into the amount item's item list.
 */
package eu.pelravex.mobilebanking.ui.settings.indicatorballance;

import android.view.View;
import android.widget.AdapterView;

import accountmodel.Account;

/*package-local*/ final class AccountSelectListener implements AdapterView.OnItemSelectedListener {
      final IndicatorBalanceForm form;

      AccountSelectListener(IndicatorBalanceForm form1) {
            form = form1;
      }

      @Override
    public final void onItemSelected(AdapterView<?> adapterview, View view, int i, long l) {
            // updateAmount reads the spinner's current selection itself, so it runs whether or not
            // that value turns out to be null.
            form.updateAmount();

            Account selectedAccount = (Account) form.accountItem.getSelectedItemValue();
            if (selectedAccount != null) {
                  form.amountItem.setItems(new String[] { selectedAccount.getNickname() });
            }
      }

      @Override
    public final void onNothingSelected(AdapterView<?> adapterview) {
            form.updateAmount();
      }
}
