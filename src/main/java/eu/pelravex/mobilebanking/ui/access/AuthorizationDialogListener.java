/*
 * Answers the yes/no update question raised by LoginWindowCallback: the positive button starts an
 * update to the version named by the config title, and the negative button carries the login flow
 * on.
 */
package eu.pelravex.mobilebanking.ui.access;

import android.content.DialogInterface;

import app.config2.ConfigData;
import app.query.QueryContext;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.access.dynamicstartdialog.ApkUpdater;

final class AuthorizationDialogListener implements android.content.DialogInterface.OnClickListener {
	final LoginWindowCallback outer;
	final ConfigData data;
	final QueryContext request;

	AuthorizationDialogListener(LoginWindowCallback loginwindowcallback, ConfigData configdata,
			QueryContext querycontext) {
		outer = loginwindowcallback;
		data = configdata;
		request = querycontext;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// BUTTON2 is the negative button. On decline, with the flag off the app restarts; an
		// activated session goes to login; otherwise a request saved by onAuth is shown as a
		// summary, or else login opens.
		if (which == DialogInterface.BUTTON2) {

			if (ConfigData.getInstance().isFlagOff()) {
				eMobileBankingApp.getInstance().restart();
			} else {
				if (eMobileBankingApp.getSession().isActivated()) {
					outer.openLoginScreen();
				} else {
					if (outer.hasPendingRequest) {
						outer.showOperationSummary(outer.pendingData);
					} else {
						eMobileBankingApp.getConfiguration();
						outer.openLoginScreen();
					}
				}
			}
		} else if (which == DialogInterface.BUTTON1) {
			String version = data.getTitle();
			ApkUpdater updater = new ApkUpdater(outer.screen);
			updater.startUpdate(version);
		}
	}
}
