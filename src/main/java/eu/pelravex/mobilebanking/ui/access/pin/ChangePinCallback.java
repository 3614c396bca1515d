/*
 * Handles the server's answer to the PIN change that ChangePinController sends, and the controller
 * registers it as its failure handler. A warning with an empty body first shows a wrong-PIN dialog
 * whose RetryDialogListener opens the status window. Any other warning opens that window at once.
 * On success outside demo mode, the controller's two PIN arrays go to Token.changePin and are then
 * passed to ByteUtils.fillChars. The controller is then told to finish with the OK close reason.
 */
package eu.pelravex.mobilebanking.ui.access.pin;

import app.codec.ByteUtils;
import app.codec.Token;
import app.postprocess.AuthPostHandler;
import app.query.QueryContext;
import app.resources.StringIds;
import app.util.ResourceHelper;
import app.util.StringUtils;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

public final class ChangePinCallback extends AuthPostHandler {
	/**
	 * This is package-private so that RetryDialogListener can reach the controller's
	 * launchVirtualStatus through this callback.
	 */
	final ChangePinController	controller;

	public ChangePinCallback(ChangePinController controller, WindowController authController) {
		super(authController);
		this.controller = controller;
	}

	@Override
	public final void onWarning(QueryContext query) {
		// Both branches end in launchVirtualStatus; a null or empty body only adds the dialog step
		// in front of it.
		if (StringUtils.isNullOrEmpty(query.getHandler().getBody())) {
			this.controller
					.getNavigator()
					.showDialogWithListener(ResourceHelper.getString(StringIds.IDS_PINCHOOSING_PINCHANGENEG), ResourceHelper.getString(StringIds.IDS_PINCHOOSING_WRONGPIN),
							new RetryDialogListener(this));
		}
		else {
			this.controller.launchVirtualStatus();
		}
	}

	@Override
	public final void onOk(QueryContext context) {
		try {
			// In demo mode the token and the PIN arrays are left alone, and only the finish
			// message is sent.
			if (!eMobileBankingApp.getSettings().isDemoMode()) {
				Token.changePin(this.controller.firstPin, this.controller.secondPin);
				// fillChars runs only after changePin has read both arrays, so swapping these
				// steps would hand changePin whatever fillChars leaves behind.
				ByteUtils.fillChars(this.controller.firstPin);
				ByteUtils.fillChars(this.controller.secondPin);
				eMobileBankingApp.getConfiguration();
			}
			WindowMessage message = new WindowMessage(WindowMessage.MSG_FINISH_ACTIVITY);
			// The close reason travels as its ordinal, so reordering the CloseReason constants
			// changes the request code that is sent.
			message.requestCode = CloseReason.After_Communication_Ok_Status.ordinal();
			this.controller.sendMessage(message);
		}
		catch (Exception e) {
			// If anything above throws, the error is reported and the finish message is not sent.
			ErrorReporter.showError(e, 381);
		}
	}
}
