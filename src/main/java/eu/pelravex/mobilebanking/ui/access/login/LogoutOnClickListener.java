/*
 * Dialog button listener that calls eMobileBankingApp.reportLaunch() on the positive button (-1)
 * and ignores the negative and neutral buttons.
 */
package eu.pelravex.mobilebanking.ui.access.login;

import android.content.DialogInterface;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class LogoutOnClickListener implements DialogInterface.OnClickListener {
	final eLoginFirstStageForm form;

	LogoutOnClickListener(eLoginFirstStageForm form) {
		this.form = form;
	}

	@Override
	public final void onClick (DialogInterface dialog, int which) {
		// -1 is the positive button
		if(which == -1) {
			eMobileBankingApp.getInstance();
			eMobileBankingApp.reportLaunch();
		}
	}
}
