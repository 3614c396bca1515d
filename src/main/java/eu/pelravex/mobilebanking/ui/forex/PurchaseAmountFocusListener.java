/*
 * Attached to the purchase amount field: gaining focus sets amountFocused and purchaseFocused,
 * while losing it clears only amountFocused, so validation stays on the purchase side.
 */
package eu.pelravex.mobilebanking.ui.forex;

import android.view.View;

final class PurchaseAmountFocusListener implements
		View.OnFocusChangeListener {
	final eForexTransactionForm f;

	PurchaseAmountFocusListener(eForexTransactionForm f) {
		this.f = f;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			f.amountFocused = true;
			f.purchaseFocused = true;
		} else {
			f.amountFocused = false;
		}
	}
}
