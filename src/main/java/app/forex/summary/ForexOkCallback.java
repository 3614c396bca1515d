/*
 * Response handler that cancelFxOrder installs: after the base AuthPostHandler handling of a
 * warning or OK result, it closes the activity with the after-communication-OK reason; other
 * results go to the base class only.
 */
package app.forex.summary;

import app.postprocess.AuthPostHandler;
import app.query.QueryContext;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;

final class ForexOkCallback extends AuthPostHandler {
	final ForexSummaryActivity owner;

	ForexOkCallback(ForexSummaryActivity owner, WindowController show) {
		super(show);
		this.owner = owner;
	}

	@Override
	protected final void onWarning(QueryContext context) {
		super.onWarning(context);
		owner.closeWithReason(CloseReason.After_Communication_Ok_Status);
	}

	@Override
	protected final void onOk(QueryContext context) {
		super.onOk(context);
		owner.closeWithReason(CloseReason.After_Communication_Ok_Status);
	}
}
