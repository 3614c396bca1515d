/*
 * Handles the download task's signal that external storage is not mounted. It shows the no-SD-card
 * message under the error title through the owner's navigator, then hides the window's progress
 * display, reporting send failures with code 275.
 */
package eu.pelravex.mobilebanking.ui.access.dynamicstartdialog;

import app.resources.StringIds;

import android.os.Handler;
import android.os.Message;

import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class NoSdCardHandler extends Handler {
	final ApkUpdater owner;

	NoSdCardHandler(ApkUpdater owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		owner.activity.getNavigator().showMessage(StringIds.IDS_ERROR_FORM_TITLE, StringIds.IDS_NO_SD_CARD_MSG);
		try {
			owner.activity.sendMessage(new WindowMessage(WindowMessage.MSG_HIDE_PROGRESS));
		} catch (Exception e) {
			ErrorReporter.showError(e, 275);
		}
	}
}
