/*
 * Downloads an application package on a background thread, checks that it is signed like the
 * running app, and opens it with a view intent for installation. The owning StartDialogController
 * supplies the three handlers that carry results back to its thread, and gets the FileDownloader
 * in its downloader field so that cancelDownload can reach it. Unmounted storage goes to
 * completeHandler, failures go to errorHandler as a CodedException, and progressHandler hides the
 * progress bar once the download returns.
 */
package eu.pelravex.mobilebanking.ui.access;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;

import app.download.FileDownloader;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import java.io.File;

public final class ApkDownloadTask implements java.lang.Runnable {
	final StartDialogController owner;
	final String apkUrl;

	ApkDownloadTask(StartDialogController startdialogcontroller, String apkUrl) {
		owner = startdialogcontroller;
		this.apkUrl = apkUrl;
	}

	@Override
	public final void run() {
		String target = "";
		try {
			// Any storage state other than "mounted" ends the task with an empty message, which
			// CompleteMessageHandler shows as storage unavailable.
			if (Environment.getExternalStorageState().compareTo("mounted") != 0) {
				Message message = new Message();
				owner.completeHandler.sendMessage(message);
			} else {

				eStartDialogForm form = (eStartDialogForm) owner.getActivityContext();

				File extDir = Environment.getExternalStorageDirectory();
				String pckageName = form.getPackageName();

				String folder = extDir + "/" + pckageName + "/";
				File cacheFolder = new File(folder);
				boolean folderExists = cacheFolder.exists();
				// If mkdir fails, the error is posted and folderExists stays false, so nothing is
				// downloaded.
				if (!folderExists) {
					folderExists = cacheFolder.mkdir();
					if (folderExists == false) {
						Message message = new Message();
						message.obj = new CodedException(20, 516L, 500);
						owner.errorHandler.sendMessage(message);
					}
				}
				if (folderExists == true) {
					// The package goes under the app's files directory; the ThreadDeath handler
					// uses this path to remove a partial file.
					target = form.getFilesDir() + "/file.apk";

					// Stored on the controller before downloading starts, so cancelDownload can
					// call cancel while download blocks here.
					owner.downloader = new FileDownloader();

					java.net.URL url = new java.net.URL(apkUrl);

					owner.downloader.download(url, target, owner);

					// Sent as soon as download returns, before the signature check, so the
					// progress bar hides whichever way the check goes.
					owner.progressHandler.sendEmptyMessage(0);

					File apkFile = new File(target);
					// A package whose signatures differ from the installed app's is deleted and
					// turned into an IOException, which reaches errorHandler like any other I/O
					// failure.
					if (!isSignedLikeInstalled(form, target)) {
						apkFile.delete();
						throw new java.io.IOException("Package signature mismatch");
					}
					apkFile.setReadable(true, false);

					// Instalacja pobranego pliku.
					Intent intent = new Intent("android.intent.action.VIEW");
					intent.setDataAndType(Uri.fromFile(new File(target)), "application/vnd.android.package-archive");
					form.startActivity(intent);
					eMobileBankingApp.getInstance().restart();
				}
			}
		} catch (ThreadDeath exception) {
			File file = new File(target);
			if (file.exists()) {
				file.delete();
			}
			owner.progressHandler.sendEmptyMessage(0);
		} catch (java.net.MalformedURLException exception) {
			Message message = new Message();
			message.obj = new CodedException(138, 515L, 500);
			owner.errorHandler.sendMessage(message);
		} catch (java.io.IOException exception) {
			Message message = new Message();
			message.obj = new CodedException(20, 514L, 500);
			owner.errorHandler.sendMessage(message);
		}
	}

	/**
	 * Returns true only when the archive at path parses, both signature arrays are present, its
	 * package name equals the caller's own, and Arrays.equals finds the same signatures in the
	 * same order; if the caller's own package is not found, the result is false.
	 */
	public static boolean isSignedLikeInstalled(Context context, String path) {
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
			PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			return archive != null && archive.signatures != null && installed.signatures != null
					&& context.getPackageName().equals(archive.packageName)
					&& java.util.Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
