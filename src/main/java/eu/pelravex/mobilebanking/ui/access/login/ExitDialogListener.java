/*
 * Handles the yes/no exit dialog from LoginScreen.handleBack: the positive button logs out through
 * LogoutHandler, and the negative button only lets the dialog close.
 */
package eu.pelravex.mobilebanking.ui.access.login;

import android.content.DialogInterface;

import app.util2.LogoutHandler;

final class ExitDialogListener implements DialogInterface.OnClickListener {
	final LoginScreen screen;
	ExitDialogListener(LoginScreen screen) {
		this.screen = screen;
	}

	public final void onClick(DialogInterface dialog, int whichButton) {
		switch (whichButton) {
		case DialogInterface.BUTTON_POSITIVE:
			screen.getLoginController();
			LogoutHandler.logout();

			break;
		case DialogInterface.BUTTON_NEGATIVE:
			break;
		}
	}
}
