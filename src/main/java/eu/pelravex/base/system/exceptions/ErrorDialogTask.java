/*
 * Builds and shows the error dialog inside ErrorActivity. The message text comes from the intent
 * extra that ErrorReporter put there.
 */
package eu.pelravex.base.system.exceptions;

import app.resources.StringIds;

import app.util.ResourceHelper;

import android.app.AlertDialog;

final class ErrorDialogTask implements Runnable {
	final ErrorActivity activity;

	ErrorDialogTask(ErrorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Because the dialog cannot be cancelled, the neutral button is the only way out, and it
		// always restarts the app through AppExitClickListener.
		new AlertDialog.Builder(activity).setTitle(StringIds.IDS_ERROR_FORM_TITLE).setCancelable(false).setMessage(activity.getIntent().getStringExtra(ErrorReporter.EXTRA_MESSAGE)).setNeutralButton(ResourceHelper.getString(StringIds.IDS_OK), new AppExitClickListener(this)).show();
	}

}
