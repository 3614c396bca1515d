/*
 * Downloads an APK over HTTP on a background thread and hands it to the owning ApkUpdater to
 * install. It reports back only by sending messages to the owner's handlers, whose handleMessage
 * runs on the thread whose Looper each handler was built with. It sends noSdCardHandler a message
 * when storage is unmounted, errorHandler a CodedException on failure, and finishHandler a message
 * after the transfer ends or is stopped. The owner's downloading flag is the shared stop signal.
 */
package eu.pelravex.mobilebanking.ui.access.dynamicstartdialog;

import android.os.Environment;
import android.os.Message;

import app.download.FileDownloader;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.access.ApkDownloadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class DownloadTask implements Runnable {
	final ApkUpdater owner;
	final String url;

	DownloadTask(ApkUpdater owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void run() {
		String filePath = "";
		try {
			if (Environment.getExternalStorageState().compareTo("mounted") != 0) {
				Message msg = new Message();
				owner.noSdCardHandler.sendMessage(msg);
			} else {
				ActivityContext context = owner.activity
						.getActivityContext();
				File externalDir = Environment.getExternalStorageDirectory();
				String path = externalDir + "/"
						+ context.getContext().getPackageName() + "/";

				// Stays true when the directory already exists; if mkdir fails, error 448 is sent
				// and the whole download is skipped.
				boolean createdDir = true;

				File updateDir = new File(path);
				if (!updateDir.exists()) {
					createdDir = updateDir.mkdir();
					if (!createdDir) {
						Message msg = new Message();
						msg.obj = new CodedException(20, 448L, 500);
						owner.errorHandler.sendMessage(msg);
					}
				}

				if (createdDir) {

					// get the file path

					filePath = context.getContext().getFilesDir() + "/file.apk";

					// start the process
					owner.progress = new FileDownloader();

					URL downloadUrl = new URL(url);
					owner.downloading = true;

					HttpURLConnection connection = (HttpURLConnection) downloadUrl
							.openConnection();
					connection.setRequestMethod("GET");
					connection.setDoOutput(false);

					// connect and open connection
					connection.connect();

					File file = new File(filePath);
					FileOutputStream outputStream = new FileOutputStream(file);

					InputStream httpStream = connection.getInputStream();

					// download from server and write to File
					byte[] buffer = new byte[1024];
					int dataLength = 0;
					connection.getContentLength();
					while ((dataLength = httpStream.read(buffer)) != -1) {
						// The flag is checked once per 1024-byte chunk, so clearing it stops the
						// transfer within one read.
						if (!owner.downloading) {
							throw new ThreadDeath();
						} else {
							outputStream.write(buffer, 0, dataLength);
						}

					}

					outputStream.close();
					httpStream.close();

					// Sent before the signature check, so the window receives it even when the
					// file is rejected afterwards.
					owner.finishHandler.sendEmptyMessage(0);
					File updateFile = new File(filePath);
					if (updateFile.exists()) {
						// A file not signed like the installed app is deleted, and the IOException
						// lands in the catch below as error 450.
						if (!ApkDownloadTask.isSignedLikeInstalled(context.getContext(), filePath)) {
							updateFile.delete();
							throw new IOException("Package signature mismatch");
						}
						// Readable by everyone because the installer started by installApk reads
						// the file from this app's private files directory.
						updateFile.setReadable(true, false);
						owner.installApk(updateFile);
					}
				}
			}
		} catch (ThreadDeath e) {
			// A stopped download leaves a partial file, which is removed before finish is
			// signalled.
			File file = new File(filePath);
			if (file.exists()) {
				file.delete();
			}
			owner.finishHandler.sendEmptyMessage(0);
		} catch (MalformedURLException e) {
			Message msg = new Message();
			msg.obj = new CodedException(138, 449L, 500);
			owner.errorHandler.sendMessage(msg);
		} catch (IOException e) {
			Message msg = new Message();
			msg.obj = new CodedException(20, 450L, 500);
			owner.errorHandler.sendMessage(msg);
		}
	}
}
