/*
 * Shows the CodedException carried in a download-failure message through ErrorReporter with code
 * 430, then asks the owner's window to hide its progress display; any exception from sending that
 * is reported with code 274.
 */
package eu.pelravex.mobilebanking.ui.access.dynamicstartdialog;

import android.os.Handler;
import android.os.Message;

import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class DownloadErrorHandler extends Handler {
	final ApkUpdater owner;

	DownloadErrorHandler(ApkUpdater owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		ErrorReporter.showError((CodedException) msg.obj, 430);
		try {
			owner.activity.sendMessage(new WindowMessage(WindowMessage.MSG_HIDE_PROGRESS));
		} catch (Exception e) {
			ErrorReporter.showError(e, 274);
		}
	}
}
