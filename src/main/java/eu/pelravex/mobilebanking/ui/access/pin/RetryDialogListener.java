/*
 * Button listener for the wrong-PIN dialog from ChangePinCallback.onWarning. Whichever button is
 * pressed, it opens the status window through the callback's controller.
 */
package eu.pelravex.mobilebanking.ui.access.pin;

import android.content.DialogInterface;

final class RetryDialogListener implements DialogInterface.OnClickListener {
	final ChangePinCallback	callback;

	RetryDialogListener(ChangePinCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(DialogInterface d, int which) {
		this.callback.controller.launchVirtualStatus();
	}
}
