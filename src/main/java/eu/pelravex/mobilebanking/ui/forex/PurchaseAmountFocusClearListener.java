/*
 * Attached to the sale amount field: gaining focus clears purchaseFocused, so validateAmount then
 * checks the sale amount instead of the purchase amount.
 */
package eu.pelravex.mobilebanking.ui.forex;

import android.view.View;

final class PurchaseAmountFocusClearListener implements
		View.OnFocusChangeListener {
	final eForexTransactionForm f;

	PurchaseAmountFocusClearListener(eForexTransactionForm f) {
		this.f = f;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			f.purchaseFocused = false;
		}

	}
}
