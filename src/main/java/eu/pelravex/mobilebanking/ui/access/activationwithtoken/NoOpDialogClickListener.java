/*
 * Click listener for the activation caution dialog; its onClick runs no code, so the button has
 * only the dialog's own behaviour.
 */
package eu.pelravex.mobilebanking.ui.access.activationwithtoken;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
	final ActivationWithTokenActivity controller;
	NoOpDialogClickListener(ActivationWithTokenActivity controller) {
		this.controller = controller;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

}
