/*
 * Restarts the whole app when the positive button (BUTTON1) is pressed; any other button leaves
 * everything as it is.
 */
package eu.pelravex.mobilebanking.ui.access;

import android.content.DialogInterface;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class ProfileListDialogListener implements DialogInterface.OnClickListener {
	final ProfileListActivity profileList;

	ProfileListDialogListener(ProfileListActivity eprofilelist) {
		profileList = eprofilelist;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON1) {
			eMobileBankingApp.getInstance().restart();
		}
	}
}
