/*
 * Cancel listener for the progress dialog. It keeps the owning activity but does nothing when the
 * dialog is cancelled.
 */
package eu.pelravex.base.mobilebanking.ui.base;

import android.content.DialogInterface;

/**
 * Cancel Dialog Listener, does nothing.
 * 
 */
final class CancelDialogListener implements DialogInterface.OnCancelListener {
	final eActivity activity;

	CancelDialogListener(eActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(final DialogInterface dialog) {
	}
}
