/*
 * Gaining focus sets amountFocused and buySideActive, while losing it clears only amountFocused,
 * so buySideActive keeps recording the last side focused.
 */
package eu.pelravex.mobilebanking.ui.forex;

import android.view.View;

final class AmountFocusListener implements
		View.OnFocusChangeListener {
	final ForexTransactionForm f;

	AmountFocusListener(ForexTransactionForm f) {
		this.f = f;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			f.amountFocused = true;
			f.buySideActive = true;
		} else {
			f.amountFocused = false;
		}
	}
}
