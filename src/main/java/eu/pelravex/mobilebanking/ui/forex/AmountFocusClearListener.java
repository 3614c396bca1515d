/*
 * When its view gains focus, buySideActive is cleared; losing focus leaves the flag untouched, so
 * it keeps the last side focused.
 */
package eu.pelravex.mobilebanking.ui.forex;

import android.view.View;

final class AmountFocusClearListener implements
		View.OnFocusChangeListener {
	final ForexTransactionForm f;

	AmountFocusClearListener(ForexTransactionForm f) {
		this.f = f;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			f.buySideActive = false;
		}

	}
}
