/*
 * Reacts to the maps-not-supported dialog: only the neutral button calls reportLaunch on the
 * application instance, and other buttons do nothing here.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.content.DialogInterface;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class MapsNotSupportedListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_NEUTRAL) {
			eMobileBankingApp.getInstance().reportLaunch();
		}
	}
}
