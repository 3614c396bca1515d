package eu.pelravex.mobilebanking.ui.deposit.v1;

import android.view.View;
import android.widget.AdapterView;

/**
 * Reloads the offers and the amount currency when the source account changes
 */
final class AccountSpinnerListener implements AdapterView.OnItemSelectedListener {

	final LegacyDepositNewForm form;

	AccountSpinnerListener(LegacyDepositNewForm form) {
		this.form = form;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		try {
			// Stored before loadOffers runs so that a rebuild restores this account. Exceptions
			// are only printed, and the form stays as it was.
			form.getModel().selectedOfferIndex = position; // records changes in
															// model
			form.loadOffers();
			form.updateAmountCurrency();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}

}
