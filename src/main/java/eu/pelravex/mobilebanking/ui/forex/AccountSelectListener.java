/*
 * Reacts to a change of the watched spinner by refilling the currency dates and then rebuilding
 * the purchase-account spinner to match the selected payment type. With the External rate source
 * the spinner stays visible but is emptied and locked; otherwise it is unlocked and refilled from
 * the form's purchaseAccounts. Any exception along the way goes to ErrorReporter with code 5429.
 */
package eu.pelravex.mobilebanking.ui.forex;

import android.view.View;
import android.widget.AdapterView;

import accountmodel.Account;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabeledValue;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.forex.pairrates.RateSource;

final class AccountSelectListener implements AdapterView.OnItemSelectedListener {
	final ForexTransactionForm f;

	private AccountSelectListener(ForexTransactionForm f) {
		this.f = f;
	}

	/**
	 * The byte argument is ignored; it only gives this package-visible constructor a signature
	 * distinct from the private one.
	 */
	AccountSelectListener(ForexTransactionForm f, byte unused) {
		this(f);
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		try {
			f.fillCurrencyDates();
			if (f.paymentTypeItem
					.getSelectedItemValue() == RateSource.External) {
				f.purchaseAccountItem.getSpinner().setVisibility(View.VISIBLE);
				f.purchaseAccountItem.getSpinner().setFocusable(false);
				f.purchaseAccountItem.getSpinner().setEnabled(false);
				f.purchaseAccountItem.clear();
			} else {
				f.purchaseAccountItem.getSpinner().setVisibility(View.VISIBLE);
				f.purchaseAccountItem.getSpinner().setFocusable(true);
				f.purchaseAccountItem.getSpinner().setEnabled(true);
				f.purchaseAccountItem.clear();
				// Index 0 is set before any item exists, so the first account stays selected
				// unless a title equals the purchase record's default account; with several
				// matches the last one wins.
				f.purchaseAccountItem.setSelectedIndex(0);
				if (f.purchaseAccounts != null) {
					for (int i = 0; i < f.purchaseAccounts.size(); i++) {
						f.purchaseAccountItem.addItem(new LabeledValue(((Account) f.purchaseAccounts.get(i)).getCode(),
								f.purchaseAccounts.get(i)));
						if (f.getTransactionController().getParameters().getPurchaseRecord().getDefaultAccount()
								.equals(((Account) f.purchaseAccounts.get(i)).getTitle())) {
							f.purchaseAccountItem.setSelectedIndex(i);
						}
					}
				}
			}
		} catch (Exception ex) {
			ErrorReporter.showError(ex, 5429);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
	}
}
