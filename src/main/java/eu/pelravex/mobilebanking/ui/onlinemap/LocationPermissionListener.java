/*
 * Records the answer to the location-permission dialog in the session. Only the positive button
 * allows location. The map then opens through a new OnlineMapPresenter in both cases, and any
 * failure is reported with code 5034.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.content.DialogInterface;

import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class LocationPermissionListener implements DialogInterface.OnClickListener {
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			if (which == DialogInterface.BUTTON_POSITIVE) {
				eMobileBankingApp.getSession().setLocationAllowed(true);
			} else {
				eMobileBankingApp.getSession().setLocationAllowed(false);
			}
			new OnlineMapPresenter().checkConnectionAndOpen();
		} catch (Exception e) {
			ErrorReporter.showError(e, 5034);
		}
	}
}
