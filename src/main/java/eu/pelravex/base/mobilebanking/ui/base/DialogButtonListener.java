/*
 * Click listener for the yes-no close question from eActivity.requestClose. The first button
 * finishes the activity with the stored close reason, and the second leaves it open.
 */
package eu.pelravex.base.mobilebanking.ui.base;

import android.content.DialogInterface;

/**
 * Listener for YES-NO Dialog.
 * 
 */
final class DialogButtonListener implements DialogInterface.OnClickListener {
	final eActivity activity;
	final CloseReason closeReason;

	DialogButtonListener(eActivity activity, CloseReason closeReason) {
		this.activity = activity;
		this.closeReason = closeReason;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		if (which == DialogInterface.BUTTON1)
			activity.finishWith(closeReason);
		else if (which == DialogInterface.BUTTON2)
			eActivity.noop();
	}
}
