/*
 * Post-request handler for the details screen. It is wired as the controller's failure handler,
 * and when onOk is called it closes the owning details window with CloseReason.Not_Defined. The
 * owner and controller come in from the constructor.
 */
package eu.pelravex.mobilebanking.ui.transfer.cyclic;

import app.postprocess.AuthPostHandler;
import app.query.QueryContext;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;

final class DetailsListener extends AuthPostHandler {
	final CyclicTransferDetails owner;

	DetailsListener(CyclicTransferDetails owner, WindowController controller) {
		super(controller);
		this.owner = owner;
	}

	// closes the details window once the request has completed
	@Override
	protected void onOk(QueryContext parameters) {
		owner.closeWithReason(CloseReason.Not_Defined);
	}

}
