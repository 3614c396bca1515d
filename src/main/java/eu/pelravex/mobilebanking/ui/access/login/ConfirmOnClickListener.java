/*
 * Dialog button listener that calls LogoutHandler.logout() when the positive button is pressed;
 * negative (-2) and neutral (-3) clicks do nothing.
 */
package eu.pelravex.mobilebanking.ui.access.login;

import android.content.DialogInterface;

import app.util2.LogoutHandler;

final class ConfirmOnClickListener implements DialogInterface.OnClickListener {
	final eLoginFirstStageForm form;

	ConfirmOnClickListener(eLoginFirstStageForm form) {
		this.form = form;
	}

	@Override
	public final void onClick (DialogInterface dialog, int which) {
		// -1 is the positive button
		if(which == -1) {
			form.getLoginController();
			LogoutHandler.logout();
		}
	}
}
