/*
 * Controller for the picture-PIN activation screen. It maps picture indexes 0 to 9 to drawable and
 * label resources, opens ePINPictureActivationActivity as its window, and starts the activation
 * authorization request.
 */
package eu.pelravex.mobilebanking.ui.access.activationwithtoken;

import android.content.Context;
import android.content.Intent;

import app.query.ExtendedResponseListener;
import app.query.QueryCollection;
import app.resources.DrawableIds;
import app.resources.StringIds;
import app.session.ActivationAuthStartRequest;
import app.session.SessionRequests;

import menu.WindowDescription;

import eu.pelravex.mobilebanking.ui.bankingactivity.BankingController;

public final class PinPictureActivationScreen extends BankingController {

	private int pinPictureIndex;

	/**
	 * Returns the drawable for an index from 0 to 9. Any other index, for example 10 or -1,
	 * matches no case and returns -1, so callers must check for -1 before using the result as a
	 * resource.
	 */
	public static int getPinPictureResId(int index) {
		int pictureId = -1;
		switch (index) {
		case 0:
			pictureId = DrawableIds.pin_picture_0;
			break;
		case 1:
			pictureId = DrawableIds.pin_picture_1;
			break;
		case 2:
			pictureId = DrawableIds.pin_picture_2;
			break;
		case 3:
			pictureId = DrawableIds.pin_picture_3;
			break;
		case 4:
			pictureId = DrawableIds.pin_picture_4;
			break;
		case 5:
			pictureId = DrawableIds.pin_picture_5;
			break;
		case 6:
			pictureId = DrawableIds.pin_picture_6;
			break;
		case 7:
			pictureId = DrawableIds.pin_picture_7;
			break;
		case 8:
			pictureId = DrawableIds.pin_picture_8;
			break;
		case 9:
			pictureId = DrawableIds.pin_picture_9;
			break;
		}
		return pictureId;
	}

	/**
	 * Uses the same index mapping as getPinPictureResId but returns label strings, again with -1
	 * for any index outside 0 to 9.
	 */
	public static int getPinPictureLabelResId(int index) {
		int labelId = -1;
		switch (index) {
		case 0:
			labelId = StringIds.IDS_PIN_PICTURE_LABEL_0;
			break;
		case 1:
			labelId = StringIds.IDS_PIN_PICTURE_LABEL_1;
			break;
		case 2:
			labelId = StringIds.IDS_PIN_PICTURE_LABEL_2;
			break;
		case 3:
			labelId = StringIds.IDS_PIN_PICTURE_LABEL_3;
			break;
		case 4:
			labelId = StringIds.IDS_PIN_PICTURE_LABEL_4;
			break;
		case 5:
			labelId = StringIds.IDS_PIN_PICTURE_LABEL_5;
			break;
		case 6:
			labelId = StringIds.IDS_PIN_PICTURE_LABEL_6;
			break;
		case 7:
			labelId = StringIds.IDS_PIN_PICTURE_LABEL_7;
			break;
		case 8:
			labelId = StringIds.IDS_PIN_PICTURE_LABEL_8;
			break;
		case 9:
			labelId = StringIds.IDS_PIN_PICTURE_LABEL_9;
			break;
		}
		return labelId;
	}

	@Override
	public final Intent createIntent(Context ctx) {
		return new Intent(ctx, ePINPictureActivationActivity.class);
	}

	@Override
	public final WindowDescription createDataSource() {
		return new WindowDescription(-155);
	}

	/**
	 * Does nothing, so the screen builds no content from the query collection here.
	 */
	@Override
	public final void showForm(QueryCollection context) {
	}

	public final int getPinPictureIndex() {
		return pinPictureIndex;
	}

	/**
	 * Starts ActivationAuthStartRequest with the presenter as the listener for its responses.
	 * PinPictureClickListener calls this when the app is neither activated nor in demo mode.
	 */
	public final void startAuth() {
		SessionRequests.getInstance();
		ExtendedResponseListener ersender = getPresenter();
		new ActivationAuthStartRequest().start(ersender);
	}


}
