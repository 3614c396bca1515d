/*
 * Callback for the stocks screen's queries that updates the screen's public offline flag before
 * passing each success to the base callback. COMPLETE clears the flag and any other status sets
 * it. UNAVAILABLE also posts a title update showing the status text.
 */
package eu.pelravex.mobilebanking.ui.stocks.list;

import app.postprocess.RequestCallback;
import app.postprocess.ResultListener;
import app.query.CompletionStatus;
import app.query.QueryContext;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;

final class StocksListRequestHandler extends RequestCallback {

	final StocksListScreen screen;

	StocksListRequestHandler(StocksListScreen screen, WindowController controller,
			ResultListener listener) {
		super(controller, listener);
		this.screen = screen;
	}

	/**
	 * Left empty, so this handler does nothing when this hook is called.
	 */
	@Override
	protected final void showConnectionUnavailable() {
	}

	@Override
	public final void onSuccess(QueryContext context) {
		if (context.getStatus() == CompletionStatus.COMPLETE) {
			screen.offline = false;
		} else {
			screen.offline = true;
			if (context.getStatus() == CompletionStatus.UNAVAILABLE
					&& screen.getActivityContext() != null)
				screen.getActivityContext().getHandler()
						.post(new StocksListRefreshRunnable(this));
		}
		super.onSuccess(context);
	}

	@Override
	public final void onFailure(QueryContext context) {
		// The count is reduced here because this override does not call the base onFailure.
		super.pendingCount--;
		if (context.getSource().isAllowCache())
			screen.sendMessage(new WindowMessage(WindowMessage.MSG_COMMUNICATION_TIMEOUT));
	}
}
