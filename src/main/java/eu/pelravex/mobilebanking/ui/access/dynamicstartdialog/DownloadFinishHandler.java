/*
 * Runs when the download task signals that the transfer ended or was stopped, and posts a progress
 * window message to the owner's window, reporting any exception from sending it with code 273.
 */
package eu.pelravex.mobilebanking.ui.access.dynamicstartdialog;

import android.os.Handler;
import android.os.Message;

import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class DownloadFinishHandler extends Handler {
	final ApkUpdater owner;

	DownloadFinishHandler(ApkUpdater owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		try {
			owner.activity.sendMessage(new WindowMessage(WindowMessage.MSG_SHOW_PROGRESS));
		} catch (Exception e) {
			ErrorReporter.showError(e, 273);
		}
	}
}
