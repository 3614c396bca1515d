package eu.pelravex.mobilebanking.ui.access;

import app.query.QueryContext;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import app.query.ResultCode;

/**
 * Listener of the password window's answers: an answer of Ok to CHANGE_PASS or SET_PASS closes
 * the window. Subclasses extend onResult.
 */
public class AccessResultListener {

	protected final WindowController controller;

	public AccessResultListener(WindowController controller) {
		this.controller = controller;
	}

	protected void onResult(QueryContext queryContext) {
		// Other request names and codes other than Ok leave the window open.
		if ((queryContext.matchesName("CHANGE_PASS") || queryContext.matchesName("SET_PASS"))
				&& queryContext.getHandler().getResultCode() == ResultCode.Ok) {
			controller.sendMessage(new FinishWindowMessage(CloseReason.Closed_By_Developer));
		}
	}
}
