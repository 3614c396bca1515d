/*
 * Sends a successful communication result to the activity, which closes with the
 * after-communication-OK reason; every other outcome is left to AuthPostHandler.
 */
package communication;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;

import app.postprocess.AuthPostHandler;
import app.query.QueryContext;

final class CommunicationEventHandler extends AuthPostHandler {

	final CommunicationActivity activity;
	CommunicationEventHandler(CommunicationActivity activity,
			WindowController controller) {
		super(controller);
		this.activity = activity;
	}

	@Override
	protected final void onOk(QueryContext queryContext)  {
		activity.closeWithReason(CloseReason.After_Communication_Ok_Status);
	}
}
