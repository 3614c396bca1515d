/*
 * Click handler for OK in the PIN picture dialog: it dismisses the dialog, then submits the
 * dialog's pin field as read at click time.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.view.View;

final class PinPictureOkListener implements View.OnClickListener
{
	final PinPictureDialog dialog;
	
	PinPictureOkListener(final PinPictureDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(final View view)
	{
		dialog.dismiss();
		dialog.controller.submitEncryptedPin(dialog.pin);
	}
}
