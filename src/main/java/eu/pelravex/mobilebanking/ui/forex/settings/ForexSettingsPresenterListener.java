/*
 * Set as the presenter controller's failure handler. Its onOk closes the settings window with the
 * after-communication-OK reason and reports any exception raised while sending that message.
 */
package eu.pelravex.mobilebanking.ui.forex.settings;

import app.postprocess.AuthPostHandler;
import app.query.QueryContext;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.exceptions.ErrorReporter;

public final class ForexSettingsPresenterListener extends AuthPostHandler {
	final ForexSettingsPresenter form;

	public ForexSettingsPresenterListener(ForexSettingsPresenter form, WindowController windowController) {
		super(windowController);
		this.form = form;
	}

	@Override
	@SuppressWarnings("synthetic-access")
	public final void onOk(QueryContext ctx) {
		try {
			this.form.sendMessage(new FinishWindowMessage(CloseReason.After_Communication_Ok_Status));
		} catch (Exception e) {
			ErrorReporter.showError(e, 5695);
		}
	}
}
