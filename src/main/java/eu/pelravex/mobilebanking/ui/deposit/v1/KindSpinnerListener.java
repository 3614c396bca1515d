package eu.pelravex.mobilebanking.ui.deposit.v1;

import android.view.View;
import android.widget.AdapterView;

/**
 * Updates the interest rate preview and the renewal option when the deposit kind changes
 */
final class KindSpinnerListener implements AdapterView.OnItemSelectedListener {
	final LegacyDepositNewForm form;

	KindSpinnerListener(LegacyDepositNewForm form) {
		this.form = form;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, final View view, final int position, final long id) {
		try {
			// Stored so that loadOffers keeps this kind after a reload. The renewal option is
			// refreshed because it depends on the flags of the newly chosen offer.
			form.getModel().selectedPeriodIndex = position; // records changes in the model
			form.updateInterestPreview();
			LegacyDepositNewForm.updateRenewableOption(form);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
