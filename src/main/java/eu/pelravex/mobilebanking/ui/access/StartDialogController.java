/*
 * Controls the start dialog, which either sends the user to the store page or downloads a new
 * package itself. Direct downloads run ApkDownloadTask on downloadThread; the task puts its
 * FileDownloader in downloader, reports progress through onProgress since this controller is the
 * ProgressListener, and posts results to the three handlers, which update eStartDialogForm.
 * cancelDownload, called when the dialog is cancelled, stops the downloader while the thread is
 * alive.
 */
package eu.pelravex.mobilebanking.ui.access;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import app.download.FileDownloader;
import app.download.ProgressListener;
import app.postprocess.RequestCallback;
import app.query.QueryCollection;
import app.session.HelloRequest;
import app.session.SessionRequests;
import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.system.DistributionChannel;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.LoginType;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.BankingFormBase;
import menu.WindowDescription;

public final class StartDialogController extends BankingFormBase implements ProgressListener {

	/**
	 * Set by openMarketOrDownload and read by cancelDownload.
	 */
	Thread downloadThread;

	FileDownloader downloader;
	/**
	 * A Handler built without a Looper binds to the looper of the thread that constructs this
	 * controller, so messages posted from the download thread are handled there.
	 */
	Handler progressHandler = new ProgressMessageHandler(this);
	Handler errorHandler = new ErrorMessageHandler(this);
	Handler completeHandler = new CompleteMessageHandler(this);

	public StartDialogController(Bundle bundle) {
		super(bundle);
		((RequestCallback) getController()).setFailureHandler(new AccessResultHandler(this, this));
	}

	static void openLoginWindow(StartDialogController controller) {
		// Only LOGIN_NEW opens window -1; other login types do nothing. Launch failures are
		// reported under code 564.
		LoginType mode = eMobileBankingApp.getConfiguration().getLoginType();
		try {
			switch (mode) {
			case LOGIN_NEW:
				controller.launchWindow(eWindowManager.newBuilder(-1));
				break;
			default:
				break;
			}
		} catch (Exception exc) {
			ErrorReporter.showError(exc, 564);
		}
	}

	// Market builds open the store page, other builds download the package directly.
	static void openMarketOrDownload(StartDialogController controller, String apkUrl) {
		if (eMobileBankingApp.getConfiguration().getBaseConfig() == DistributionChannel.AndroidMarket) {
			eMobileBankingApp.getInstance().reportLaunch();
			ActivityContext host = controller.getActivityContext();
			Uri uri = Uri.parse("market://details?id=" + host.getContext().getPackageName());
			Intent intent = new Intent("android.intent.action.VIEW", uri);
			((Activity) host).startActivity(intent);
		} else {
			((eStartDialogForm) controller.getActivityContext()).showDownloadProgress();
			// The form's progress bar is already shown; the task then runs on a new thread named
			// "download apk thread".
			ApkDownloadTask task = new ApkDownloadTask(controller, apkUrl);
			controller.downloadThread = new Thread(task, "download apk thread");
			controller.downloadThread.start();
		}
	}

	static void openFirstLoginWindow() {
		try {
			// Window -4 is flagged as a first login and started through the builder itself;
			// failures are reported under code 565.
			WindowLauncherBuilder builder = eWindowManager.newBuilder(-4);
			builder.withBoolean("IS_FISRT_LOGIN", true);
			builder.start();
		} catch (Exception exc) {
			ErrorReporter.showError(exc, 565);
		}
	}

	@Override
	public final Intent createIntent(Context context) {
		return new Intent(context, eStartDialogForm.class);
	}

	@Override
	public final void onProgress(int process) {
		((eStartDialogForm) getActivityContext()).setDownloadProgress(process);
	}

	/**
	 * Responses are ignored.
	 */
	@Override
	public final void showForm(QueryCollection responses) {

	}

	@Override
	public final WindowDescription getWindowDescription() {
		return new WindowDescription(-131);
	}

	public final void requestLogin() {
		SessionRequests.getInstance();
		// Starts a HelloRequest with byte 0, answered through this controller's request callback.
		new HelloRequest((byte) 0).start(getController());
	}

	public final void cancelDownload() {
		if (downloadThread != null) {
			// Before the task has created its downloader, or once the thread has ended, this does
			// nothing.
			if (downloadThread.isAlive() && downloader != null) {
				downloader.cancel();
			}
		}
	}
}
