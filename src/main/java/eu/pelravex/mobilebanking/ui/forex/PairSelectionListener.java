/*
 * Listener on the forex form's pair spinner. Each selection refills the rates, then sets up the
 * purchase-account spinner according to the payment type. For the external source the spinner is
 * shown but locked. Otherwise it is enabled, gets one entry per purchase account, and selects the
 * account whose title equals the quote's purchase-record key, or index 0 when none matches. Any
 * exception goes to the error reporter with code 5429.
 */
package eu.pelravex.mobilebanking.ui.forex;

import android.view.View;
import android.widget.AdapterView;

import accountmodel.Account;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabeledValue;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.forex.pairrates.RateSource;

final class PairSelectionListener implements AdapterView.OnItemSelectedListener {
    final eForexTransactionForm form;

    private PairSelectionListener(eForexTransactionForm owner) {
        form = owner;
    }

    /**
     * The byte argument is unused; it only selects this package-visible constructor over the
     * private one.
     */
    PairSelectionListener(eForexTransactionForm owner, byte b) {
        this(owner);
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        try {
            form.fillRates();
            if (form.paymentTypeItem.getSelectedItemValue() == RateSource.External) {
                form.purchaseAccountItem.getSpinner().setVisibility(View.VISIBLE);
                form.purchaseAccountItem.getSpinner().setFocusable(false);
                form.purchaseAccountItem.getSpinner().setEnabled(false);
                form.purchaseAccountItem.refresh();
            }
            else {
                form.purchaseAccountItem.getSpinner().setVisibility(View.VISIBLE);
                form.purchaseAccountItem.getSpinner().setFocusable(true);
                form.purchaseAccountItem.getSpinner().setEnabled(true);
                form.purchaseAccountItem.refresh();
                // Index 0 is the default; a match in the loop overrides it, and when several
                // accounts match, the last one wins.
                form.purchaseAccountItem.setSelectedIndex(0);
                if (form.purchaseAccounts != null)
                    for (int index = 0; index < form.purchaseAccounts.size(); index++) {
                        // Each entry uses the account's code as its label and the account object
                        // as its value.
                        form.purchaseAccountItem.addItem(new LabeledValue(((Account) form.purchaseAccounts.get(index)).getCode(), form.purchaseAccounts.get(index)));
                        if (form.getTransactionData().getParameters().getPurchaseRecord().getKey().equals(((Account) form.purchaseAccounts.get(index)).getTitle()))
                            form.purchaseAccountItem.setSelectedIndex(index);
                    }
            }
        }
        catch (Exception e) {
            ErrorReporter.showError(e, 5429);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {}
}
