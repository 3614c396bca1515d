package eu.pelravex.mobilebanking.ui.access.dynamicstartdialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import app.download.FileDownloader;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.system.DistributionChannel;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import java.io.File;

/**
 * A class that enables starting to download an APK from a server and installing
 * it on your phone
 * 
 */
public final class ApkUpdater {
	FileDownloader progress;
	WindowController activity;
	/**
	 * These handlers bind to the looper of the thread that builds the updater, so the download
	 * thread reports back through them instead of touching the window.
	 */
	Handler finishHandler = new DownloadFinishHandler(this);
	Handler errorHandler = new DownloadErrorHandler(this);
	Handler noSdCardHandler = new NoSdCardHandler(this);
	/**
	 * Checked after every read in DownloadTask; clearing it ends the download and deletes the
	 * partial file.
	 */
	boolean downloading;
	private Thread downloadThread;

	/**
	 * The basic constructor. Activity is what receives the window messages
	 * sent by this class.
	 * 
	 * @param activity
	 *            - the activity
	 */
	public ApkUpdater(WindowController activity) {
		this.activity = activity;
	}

	/**
	 * Installs the apk once it's been downloaded
	 * 
	 * @param file
	 */
	protected final void installApk(File file) {
		ActivityContext context = activity.getActivityContext();

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		context.getContext().startActivity(intent);
		eMobileBankingApp.getInstance().restart();
	}

	/**
	 * Starts downloading the new version of the APK
	 * 
	 * @param url
	 *            - APK download URL
	 */
	@SuppressWarnings("deprecation")
	public final void startUpdate(String url) {
		// Market builds open the store listing for this package instead of downloading, so the URL
		// is not used on this branch.
		if (eMobileBankingApp.getConfiguration()
				.getBaseConfig() == DistributionChannel.AndroidMarket) {
			eMobileBankingApp.getInstance().reportLaunch();
			ActivityContext context = activity.getActivityContext();
			// for updates that are done via an external marketplace
			Uri uri = Uri.parse("market://details?id="
					+ context.getContext().getPackageName());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			context.getContext().startActivity(intent);
		} else {

			// The download gets its own updater, whose handlers are created on the calling thread.
			ApkUpdater updater = new ApkUpdater(activity);

			try {
				updater.activity.sendMessage(new WindowMessage(WindowMessage.MSG_SHOW_PROGRESS));
			} catch (Exception e) {
				e.printStackTrace();
			}

			// the download runs in its own thread
			DownloadTask task = new DownloadTask(updater, url);
			updater.downloadThread = new Thread(task, "download thread");
			updater.downloadThread.start();
		}
	}
}
