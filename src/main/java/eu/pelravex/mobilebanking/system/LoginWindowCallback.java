/*
 * Finishes a logout request the same way on success or failure: it marks the app inactive, leaves
 * demo mode, stops the session timer, re-enables the primary cache, clears the offline registry
 * and opens the default window.
 */
package eu.pelravex.mobilebanking.system;

import app.postprocess.RequestCallback;
import app.postprocess.ResultListener;
import app.query.QueryContext;
import app.util2.WindowLauncherUtils;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.eWindowManager;

public final class LoginWindowCallback extends RequestCallback {

	public LoginWindowCallback(eMobileBankingApp app, WindowController controller,
			ResultListener listener) {
		super(controller, listener);
		this.application = app;
		eMobileBankingApp.getConfiguration();
		restartRequired = false;
	}

	final eMobileBankingApp application;
	final boolean restartRequired;

	/**
	 * Opens the default launcher window from the main window host's context, flagged as run from
	 * the inactivity monitor.
	 */
	private static void launchWindow() {
		eWindowManager.WindowLauncherBuilder builder = WindowLauncherUtils.createWindowLauncher();
		builder.withBoolean("RUN_FROM_INACTIVITY_MONITOR", true);
		WindowLauncherUtils.launchWindow(builder,
				eMobileBankingApp.getInstance().getMainWindow().getHost().getContext());
	}

	@Override
	public final void onSuccess(QueryContext queryContext) {
		super.onSuccess(queryContext);
		eMobileBankingApp.getInstance().setActive(false);
		// setDemoMode(false) also switches ClientSession to SERVER mode and resets the cached app
		// id.
		eMobileBankingApp.getSettings().setDemoMode(false);
		// startLifecycle calls lifecycle.stop(), so this halts the session timer rather than
		// starting it.
		eMobileBankingApp.getInstance().startLifecycle();
		application.startSession();

		if (restartRequired) {
			eMobileBankingApp.restart();
		} else {
			launchWindow();
		}
	}

	@Override
	public final void onFailure(QueryContext queryContext) {
		// Unlike onSuccess, this does not call super; it decrements the inherited pending counter
		// and sends code 1 to the screen, which must be a BaseController.
		pendingCount--;
		((BaseController) screen).sendCode(1);
		eMobileBankingApp.getInstance().setActive(false);
		eMobileBankingApp.getSettings().setDemoMode(false);
		eMobileBankingApp.getInstance().startLifecycle();
		application.startSession();
		if (restartRequired) {
			eMobileBankingApp.restart();
		} else {
			launchWindow();
		}
	}

}
