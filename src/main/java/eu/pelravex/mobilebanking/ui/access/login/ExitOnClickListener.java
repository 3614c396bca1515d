/*
 * Dialog button listener that calls eMobileBankingApp.getConfiguration() on the positive button
 * (-1) and ignores every other button.
 */
package eu.pelravex.mobilebanking.ui.access.login;

import android.content.DialogInterface;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class ExitOnClickListener implements DialogInterface.OnClickListener {
	final LoginController controller;

	ExitOnClickListener (LoginController controller) {
		this.controller = controller;
	}

	@Override
	public final void onClick (DialogInterface dialog, int which) {
		// -1 is the positive button
		if(which == -1) {
			eMobileBankingApp.getConfiguration();
		}
	}
}
