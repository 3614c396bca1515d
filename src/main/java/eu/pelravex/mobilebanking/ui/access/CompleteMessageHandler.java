/*
 * Runs on the thread that created the controller and, for any message, tells the start form that
 * external storage is unavailable, resetting and hiding the download progress.
 */
package eu.pelravex.mobilebanking.ui.access;

import android.os.Handler;
import android.os.Message;

final class CompleteMessageHandler extends Handler {

	final StartDialogController owner;

	CompleteMessageHandler(StartDialogController startdialogcontroller) {
		owner = startdialogcontroller;
	}

	@Override
	public final void handleMessage(Message message) {
		eStartDialogForm form = (eStartDialogForm) owner.getActivityContext();

		form.resetProgress();
		form.showStorageUnavailable();
		form.hideDownloadProgress();
	}
}
