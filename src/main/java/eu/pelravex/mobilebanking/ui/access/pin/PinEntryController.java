/*
 * Controller behind ePINEntryForm, which uses window id -154. submitPin derives a picture index
 * from the entered PIN with Token.checkDigit. It then opens a PinPictureController with that index
 * and the form's PIN string.
 */
package eu.pelravex.mobilebanking.ui.access.pin;

import android.content.Context;
import android.content.Intent;

import app.codec.Token;
import app.query.QueryCollection;
import menu.WindowDescription;

import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

public final class PinEntryController extends BankingFormBase {

	@Override
	public final Intent createIntent(Context context) {
		return new Intent(context, ePINEntryForm.class);
	}

	@Override
	public final void showForm(QueryCollection collection) {
	}

	public final void submitPin(char[] pin) {
		PinEntryController controller = this;
		// The cast assumes the activity context is an ePINEntryForm; any other context throws
		// ClassCastException.
		ePINEntryForm form = (ePINEntryForm)controller.getActivityContext();
		// This index later names the image that ePINPictureActivity shows, as "pin_picture_"
		// followed by the index.
		int pictureIndex = Token.checkDigit(pin);
		PinPictureController pictureController = new PinPictureController(pictureIndex, form.getPin());
		pictureController.open();
	}

	@Override
	public final WindowDescription getWindowDescription() {
		return new WindowDescription(-154);
	}
}
