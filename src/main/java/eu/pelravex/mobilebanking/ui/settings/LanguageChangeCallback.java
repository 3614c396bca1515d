/*
 * Finishes the logout started for a language change. Success and failure run the same steps:
 * decrement the pending counter, mark the app inactive, restart the lifecycle and session, switch
 * the client session to server mode, and restart the app.
 */
package eu.pelravex.mobilebanking.ui.settings;

import client.ClientSession;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import app.postprocess.RequestCallback;
import app.postprocess.ResultListener;
import app.query.QueryContext;
import app.query.SourceType;
import app.util.AppRestarter;

public final class LanguageChangeCallback extends RequestCallback {

	public LanguageChangeCallback(WindowController controller,
			ResultListener listener) {
		super(controller, listener);
	}

	@Override
	public final void onSuccess(QueryContext ctx) {
		// Because onFailure repeats these steps, the app restarts even when the logout request
		// fails.
		pendingCount--;
		eMobileBankingApp.getInstance().setActive(false);
		eMobileBankingApp.getInstance().startLifecycle();
		eMobileBankingApp.getInstance().startSession();
		ClientSession.getInstance().setMode(SourceType.SERVER);
		AppRestarter.restart(eMobileBankingApp.getInstance());
	}

	@Override
	public final void onFailure(QueryContext ctx) {
		pendingCount--;
		eMobileBankingApp.getInstance().setActive(false);
		eMobileBankingApp.getInstance().startLifecycle();
		eMobileBankingApp.getInstance().startSession();
		ClientSession.getInstance().setMode(SourceType.SERVER);
		AppRestarter.restart(eMobileBankingApp.getInstance());
	}
}
