/*
 * Click handler for the PIN picture dialog's Cancel button; it only dismisses the dialog and
 * submits nothing.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.view.View;

final class PinPictureCancelListener implements View.OnClickListener
{
	final PinPictureDialog dialog;
	
	PinPictureCancelListener(final PinPictureDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(final View view)
	{
		dialog.dismiss();
	}
}
