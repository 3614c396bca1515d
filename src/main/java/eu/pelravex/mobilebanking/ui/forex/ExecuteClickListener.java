/*
 * Click handler for the execute action: validateAmount returns null when the amount is within
 * limits, in which case the countdown is stopped before submitTransaction runs; otherwise the
 * returned dialog is shown and the countdown keeps running. Failures are reported with code 265.
 */
package eu.pelravex.mobilebanking.ui.forex;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class ExecuteClickListener implements View.OnClickListener {
	final ForexTransactionForm f;

	ExecuteClickListener(ForexTransactionForm f) {
		this.f = f;
	}

	@Override
	public final void onClick(View view) {
		try {
			MessageDialog md = f.validateAmount();
			if (md == null) {
				((ForexTransactionPresenter) f.getBankingForm()).stopCountdown();
				f.submitTransaction();
			} else {
				md.show(f);
			}
		} catch (Exception ex) {
			ErrorReporter.showError(ex, 265);
		}
	}
}
