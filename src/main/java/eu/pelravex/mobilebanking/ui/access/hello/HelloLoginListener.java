/*
 * Presenter callback for the hello login. Either outcome can send window message 68765, which
 * HelloStartDialog handles, and failures also report their error.
 */
package eu.pelravex.mobilebanking.ui.access.hello;

import app.postprocess.RequestCallback;
import app.postprocess.ResultListener;
import app.query.CompletionStatus;
import app.query.QueryContext;
import app.query.Request;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;

public final class HelloLoginListener extends RequestCallback {
	public HelloLoginListener(WindowController screen,
			ResultListener resultListener) {
		super(screen, resultListener);
	}

	@Override
	public final void onSuccess(QueryContext context) {
		// Only an UNAVAILABLE status sends the extra message; the base success handling runs in
		// every case.
		if (context.getStatus() == CompletionStatus.UNAVAILABLE) {
			screen.sendMessage(new WindowMessage(68765));
		}
		super.onSuccess(context);
	}

	@Override
	public final void onFailure(QueryContext context) {
		// Unlike onSuccess, this does not call the base method; with a null context only the
		// counter and the failed flag change.
		pendingCount--;
		if (null != context) {
			Request query = context.getSource();
			screen.sendMessage(new WindowMessage(68765));
			// Progress is hidden only for requests that allow caching.
			if (query.isAllowCache()) {
				screen.sendMessage(new WindowMessage(WindowMessage.MSG_HIDE_PROGRESS));
			}
			ErrorReporter.showErrorWithFlags(context.getException(), 6124, 0);
		}
		failed = true;
	}

}
