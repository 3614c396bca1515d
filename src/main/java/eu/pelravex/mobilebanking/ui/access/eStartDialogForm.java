package eu.pelravex.mobilebanking.ui.access;

import android.app.ProgressDialog;

import app.resources.StringIds;
import app.util.ResourceHelper;

import eu.pelravex.mobilebanking.ui.form.eMobileBankingForm;

/**
 * Window of the start dialog controller. While a new version of the application downloads it
 * shows the progress; cancelling the progress cancels the download.
 */
public class eStartDialogForm extends eMobileBankingForm {

	/**
	 * Null until showDownloadProgress runs. The set, reset and hide methods below dereference it
	 * directly, so they must only be called after it.
	 */
	private ProgressDialog downloadProgress;

	public final StartDialogController getFormController() {
		return (StartDialogController) getBankingForm();
	}

	@Override
	public final int getWindowId() {
		return -131;
	}

	public final void showDownloadProgress() {
		// A new dialog is created on every call, and the field then points only to the newest one.
		downloadProgress = new ProgressDialog(this);
		downloadProgress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// A maximum of 100 matches setDownloadProgress, which takes a percentage.
		downloadProgress.setMax(100);
		downloadProgress.setMessage(ResourceHelper.getString(StringIds.IDS_DOWNLOAD_APPLICATION));
		downloadProgress.setOnCancelListener(new StartDialogCancelListener(this));
		downloadProgress.show();
	}

	/**
	 * @param progress percent of the package downloaded so far
	 */
	public final void setDownloadProgress(int progress) {
		downloadProgress.setProgress(progress);
	}

	public final void resetProgress() {
		downloadProgress.setProgress(0);
	}

	public final void hideDownloadProgress() {
		downloadProgress.dismiss();
	}

	public final void showStorageUnavailable() {
		getNavigator().showMessage(StringIds.IDS_ERROR_FORM_TITLE, StringIds.IDS_NO_SD_CARD_MSG);
	}
}
