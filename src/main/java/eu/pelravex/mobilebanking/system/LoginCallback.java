/*
 * Listens to the session timer that eMobileBankingApp.registerLoginCallback starts. On a warning
 * it marks the app inactive and opens window -4, flagged as run from the inactivity monitor. On
 * expiry it logs out through a LoginWindowCallback bound to the top controller of the main window.
 */
package eu.pelravex.mobilebanking.system;

import app.session.SessionRequests;

import app.postprocess.ResultListener;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.SessionListener;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class LoginCallback implements SessionListener {

	LoginCallback(eMobileBankingApp eMobileBankingApp) {
		super();
		this.application = eMobileBankingApp;
	}

	final eMobileBankingApp application;

	@Override
	public final void onWarning() {
		// Deactivating the app also cancels all of its notifications before the window opens.
		eMobileBankingApp.getInstance().setActive(false);
		try {
			eWindowManager.WindowLauncherBuilder builder = eWindowManager.newBuilder(-4);
			builder.withBoolean("IS_FISRT_LOGIN", false);
			builder.withBoolean("RUN_FROM_INACTIVITY_MONITOR", true);
			builder.start();
		} catch (Exception e) {
			ErrorReporter.showError(e, 0x3d);
		}
	}

	@Override
	public final void onExpired() {
		try {
			// The top controller is also cast to ResultListener, so it must implement it;
			// otherwise the ClassCastException is caught and only printed.
			WindowController controller = eMobileBankingApp.getInstance().getMainWindow().peek();
			SessionRequests.getInstance().logout(
					new LoginWindowCallback(application, controller, (ResultListener) controller));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
