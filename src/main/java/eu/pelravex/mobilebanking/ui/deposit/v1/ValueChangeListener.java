/*
 * Callback for amount changes that refreshes the form's interest rate preview, printing and
 * swallowing any exception so that input handling continues.
 */
package eu.pelravex.mobilebanking.ui.deposit.v1;

import eu.pelravex.base.mobilebanking.ui.base.form.items.ActionCallback;

final class ValueChangeListener implements ActionCallback {
	final LegacyDepositNewForm form;

	ValueChangeListener(LegacyDepositNewForm form) {
		this.form = form;
	}

	@Override
	public final void execute() {
		try {
			form.updateInterestPreview();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
