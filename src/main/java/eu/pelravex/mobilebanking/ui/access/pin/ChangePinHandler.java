/*
 * Android Handler owned by ChangePinController. Each message, whatever its content, triggers the
 * controller's sendCode(3), and exceptions are reported instead of leaving handleMessage.
 */
package eu.pelravex.mobilebanking.ui.access.pin;

import android.os.Handler;
import android.os.Message;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class ChangePinHandler extends Handler {
	final ChangePinController	controller;

	ChangePinHandler(ChangePinController controller) {
		this.controller = controller;
	}

	@Override
	public final void handleMessage(Message message) {
		try {
			this.controller.sendCode(3);
		}
		catch (Exception ex) {
			ErrorReporter.showError(ex, 6122);
		}
	}
}
