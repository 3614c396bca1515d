/*
 * Passed by LoginForm.showForm to ErrorReporter.showErrorThen when the profile is empty; it sends
 * a finish message with the Without_Refresh code and turns any send failure into a
 * RuntimeException.
 */
package app.login;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;

final class RefreshRunnable implements Runnable {
	final LoginForm form;

	RefreshRunnable(LoginForm form) {
		this.form = form;
	}

	@Override
	public final void run() {
		WindowMessage message = new WindowMessage(WindowMessage.MSG_FINISH_ACTIVITY);
		message.requestCode = CloseReason.Without_Refresh.ordinal();

		try {
			form.sendMessage(message);
		} catch (Exception e) {
			throw new RuntimeException();
		}

	}
}
