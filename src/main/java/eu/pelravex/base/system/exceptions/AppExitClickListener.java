/*
 * Restarts the whole app when the error dialog's button is pressed. It uses the ErrorActivity held
 * by the ErrorDialogTask that created it as the restart context.
 */
package eu.pelravex.base.system.exceptions;

import app.util.AppRestarter;

import android.content.DialogInterface;

final class AppExitClickListener implements DialogInterface.OnClickListener {
	final ErrorDialogTask owner;

	AppExitClickListener(ErrorDialogTask task) {
		owner = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AppRestarter.restart(owner.activity);
	}
}
