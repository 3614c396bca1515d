/*
 * Handles the yes/no dialog from LoginScreen.handleBack outside the inactivity-monitor path: the
 * positive button calls eMobileBankingApp.reportLaunch, and the negative button does nothing.
 */
package eu.pelravex.mobilebanking.ui.access.login;

import android.content.DialogInterface;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class StartMenuDialogListener implements DialogInterface.OnClickListener {
	final LoginScreen screen;
	StartMenuDialogListener(LoginScreen screen) {
		this.screen = screen;
	}

	public final void onClick(DialogInterface dialog, int whichButton) {
		switch (whichButton) {
		case DialogInterface.BUTTON_POSITIVE:
			eMobileBankingApp.getInstance();
			eMobileBankingApp.reportLaunch();
			break;

		case DialogInterface.BUTTON_NEGATIVE:
			break;
		}

	}
}
