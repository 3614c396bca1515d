package eu.pelravex.base.mobilebanking.ui.base;

import android.content.DialogInterface;

/**
 * Runs the message's stop action when its dialog is closed by a button.
 */
final class StopClickListener implements DialogInterface.OnClickListener {
	final Runnable onStop;

	StopClickListener(Runnable onStop) {
		this.onStop = onStop;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Dismisses before running onStop, so the action runs with the dialog gone.
		dialog.dismiss();
		onStop.run();
	}
}
