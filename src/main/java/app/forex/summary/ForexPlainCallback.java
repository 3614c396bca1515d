/*
 * Response handler that submitRequest installs for the confirm request: a warning or OK result
 * gets the base AuthPostHandler handling and then closes the activity with the
 * after-communication-OK reason; other results reach the base class only.
 */
package app.forex.summary;

import app.postprocess.AuthPostHandler;
import app.query.QueryContext;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;

final class ForexPlainCallback extends AuthPostHandler {
	final ForexSummaryActivity owner;

	ForexPlainCallback(ForexSummaryActivity owner, WindowController show) {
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
