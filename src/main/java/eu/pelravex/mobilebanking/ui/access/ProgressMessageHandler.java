/*
 * Hides the start form's download progress for any message; ApkDownloadTask sends one when the
 * download returns or the thread is stopped.
 */
package eu.pelravex.mobilebanking.ui.access;

import android.os.Handler;
import android.os.Message;

final class ProgressMessageHandler extends Handler {
	final StartDialogController owner;

	ProgressMessageHandler(StartDialogController startdialogcontroller) {
		owner = startdialogcontroller;
	}

	@Override
	public final void handleMessage(Message message) {
		((eStartDialogForm) owner.getActivityContext()).hideDownloadProgress();
	}
}
