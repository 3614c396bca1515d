/*
 * Click handler for the execute button built in eForexTransactionForm: a null result from
 * validateAmount means the amount passed, so the countdown is stopped and the transaction
 * submitted; a non-null dialog is shown instead. Exceptions are reported with code 265.
 */
package eu.pelravex.mobilebanking.ui.forex;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class SubmitClickListener implements View.OnClickListener {
	final eForexTransactionForm f;

	SubmitClickListener(eForexTransactionForm f) {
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
