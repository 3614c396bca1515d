/*
 * Shows download errors posted by ApkDownloadTask: resets the start form's progress, reports the
 * CodedException carried in message.obj under code 571, and hides the progress bar.
 */
package eu.pelravex.mobilebanking.ui.access;

import android.os.Handler;
import android.os.Message;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class ErrorMessageHandler extends Handler {

	final StartDialogController owner;

	ErrorMessageHandler(StartDialogController startdialogcontroller) {
		owner = startdialogcontroller;
	}

	@Override
	public final void handleMessage(Message message) {
		eStartDialogForm form = (eStartDialogForm) owner.getActivityContext();
		form.resetProgress();
		// The cast needs obj to be a CodedException; every message ApkDownloadTask posts here
		// carries one.
		CodedException exception = (CodedException) message.obj;
		ErrorReporter.showError(exception, 571);
		form.hideDownloadProgress();
	}
}
