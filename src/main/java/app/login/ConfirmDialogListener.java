/*
 * Answers the Yes/No dialog shown by LoginFormView.handleBack: only a click with which value -1
 * calls eMobileBankingApp.reportLaunch, and other buttons do nothing.
 */
package app.login;

import android.content.DialogInterface;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {
	final LoginFormView view;

	ConfirmDialogListener(LoginFormView view) {
		this.view = view;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == -1) {
			eMobileBankingApp.getInstance();
			eMobileBankingApp.reportLaunch();

		}

	}
}
