/*
 * Shows one numbered PIN picture for the user to confirm during activation. On each view refresh
 * it reads the index from its PinPictureActivationScreen controller and loads the layout. It then
 * fills in the picture, label, instructions and button text, and attaches PinPictureClickListener
 * to the confirm button.
 */
package eu.pelravex.mobilebanking.ui.access.activationwithtoken;

import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.bankingactivity.eBankingActivity;

public class ePINPictureActivationActivity extends eBankingActivity {

	private int pinPictureIndex;

	@Override
	protected final void onStateChanged(BuildReason reason) {
		setTitle(ResourceHelper
				.getString(StringIds.IDS_PINPICTURE_ACTIVATION_TITLE));
	}

	@Override
	protected final void onViewRefresh(boolean progress) {
		super.onViewRefresh(progress);
		setContentView(LayoutIds.pin_picture_activation_layout);
		// Read on every refresh, so a change in the controller's index appears after the next
		// refresh.
		pinPictureIndex = ((PinPictureActivationScreen)getBankingController()).getPinPictureIndex();
		// Index 3 gives the name pin_picture_3, which is resolved as a theme attribute of this
		// activity.
		String drawableResName = "pin_picture_" + pinPictureIndex;
		ImageView pictureView = (ImageView) findViewById(ViewIds.epin_picture_imageview);
		pictureView.setImageResource(ResourceHelper.getThemeAttrResourceId(
				this, drawableResName));

		TextView label = (TextView) findViewById(ViewIds.epin_picture_activation_label);
		// Only indices 0 to 9 have a label; any other index leaves the label text from the layout.
		switch (pinPictureIndex) {
		case 0:
			label.setText(StringIds.IDS_PIN_PICTURE_LABEL_0);
			break;
		case 1:
			label.setText(StringIds.IDS_PIN_PICTURE_LABEL_1);
			break;
		case 2:
			label.setText(StringIds.IDS_PIN_PICTURE_LABEL_2);
			break;
		case 3:
			label.setText(StringIds.IDS_PIN_PICTURE_LABEL_3);
			break;
		case 4:
			label.setText(StringIds.IDS_PIN_PICTURE_LABEL_4);
			break;
		case 5:
			label.setText(StringIds.IDS_PIN_PICTURE_LABEL_5);
			break;
		case 6:
			label.setText(StringIds.IDS_PIN_PICTURE_LABEL_6);
			break;
		case 7:
			label.setText(StringIds.IDS_PIN_PICTURE_LABEL_7);
			break;
		case 8:
			label.setText(StringIds.IDS_PIN_PICTURE_LABEL_8);
			break;
		case 9:
			label.setText(StringIds.IDS_PIN_PICTURE_LABEL_9);
			break;
		}

		((TextView) findViewById(ViewIds.epin_picture_activation_instructions))
				.setText(ResourceHelper
						.getString(StringIds.IDS_PINPICTUREACTIVATION_INSTR));

		Button confirmPicture = ((Button) findViewById(ViewIds.epin_picture_activation_buttonYes));
		confirmPicture.setText(ResourceHelper
				.getString(StringIds.IDS_PINPICTUREACTIVATION_CONFIRMATION));
		confirmPicture
				.setOnClickListener(new PinPictureClickListener(this));
	}

	@Override
	public final int getWindowId() {
		return -155;
	}

	/**
	 * The cast holds only when this activity's controller is a PinPictureActivationScreen, as
	 * onViewRefresh also assumes.
	 */
	public final PinPictureActivationScreen getActivationScreen() {
		return (PinPictureActivationScreen) getBankingController();
	}

}
