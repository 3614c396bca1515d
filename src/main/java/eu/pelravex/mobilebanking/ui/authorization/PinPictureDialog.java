/*
 * Dialog that shows a picture and an instruction text chosen from the check digit of the entered
 * PIN, so the user can confirm it before it is sent. OK dismisses the dialog and sends the current
 * pin to the controller's submitEncryptedPin, while Cancel only dismisses it.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.codec.Token;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.access.activationwithtoken.PinPictureActivationScreen;

public final class PinPictureDialog extends Dialog
{
	char[] pin;
	
	AuthorizationController controller;
	
	protected PinPictureDialog(AuthorizationController authController, char[] pinChars)
	{
		// The controller's activity context must be an AuthorizationSummaryForm, or this cast
		// throws.
		super(((AuthorizationSummaryForm) authController.getActivityContext()).getActivity());
		controller = authController;
		pin = pinChars;
	}
	
	/**
	 * OK reads pin at click time, so the value set here is what gets submitted; eSummaryDialogForm
	 * calls this before each showing.
	 */
	public final void setPin(char[] pinChars)
	{
		pin = pinChars;
	}
	
	@Override
	protected final void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setContentView(LayoutIds.pin_picture_layout);
		setTitle(StringIds.IDS_PINPICTURE_QUESTION);
		try
		{
			int digit;
			digit = Token.checkDigit(pin);
			ImageView image = (ImageView) findViewById(ViewIds.epin_picture_imageview);
			image.setImageResource(PinPictureActivationScreen.getPinPictureResId(digit));
			TextView text = (TextView) findViewById(ViewIds.epin_picture_instructions);
			text.setText(PinPictureActivationScreen.getPinPictureLabelResId(digit));
			((Button) findViewById(ViewIds.epin_picture_btn_ok)).setOnClickListener(new PinPictureOkListener(this));
			((Button) findViewById(ViewIds.epin_picture_btn_cancel)).setOnClickListener(new PinPictureCancelListener(this));
		}
		catch (Exception ex)
		{
			// A failure while building the view is reported with its own code, and the dialog
			// keeps whatever was set up before it.
			ErrorReporter.showError(ex, 407);
		}
	}
}
