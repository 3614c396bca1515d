package eu.pelravex.mobilebanking.ui.access;

import android.content.DialogInterface;

/**
 * Closing the activation information needs no further action.
 */
final class ActivationInfoListener implements DialogInterface.OnClickListener {
	final eActivationActivity activity;

	ActivationInfoListener(eActivationActivity activity) {
		this.activity = activity;
	}

	/**
	 * The dialog closes by itself on the click, and nothing else runs.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
