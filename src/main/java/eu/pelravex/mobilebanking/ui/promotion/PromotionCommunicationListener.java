/*
 * Handler that both PromotionModel constructors install. On onOk it asks the model to close its
 * window with the After_Communication_Ok_Status reason.
 */
package eu.pelravex.mobilebanking.ui.promotion;

import app.postprocess.AuthPostHandler;
import app.query.QueryContext;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.exceptions.ErrorReporter;

public final class PromotionCommunicationListener extends AuthPostHandler {

	final PromotionModel model;

	public PromotionCommunicationListener(PromotionModel model, WindowController parent) {
		super(parent);
		this.model = model;
	}

	@Override
	public final void onOk(QueryContext context) {
		try {
			model.sendMessage(new FinishWindowMessage(CloseReason.After_Communication_Ok_Status));
		} catch (Exception e) {
			// Any exception from sending is reported with code 5719 rather than thrown out of
			// onOk.
			ErrorReporter.showError(e, 5719);
		}
	}
}
