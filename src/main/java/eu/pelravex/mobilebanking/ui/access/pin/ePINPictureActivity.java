/*
 * Shows the picture chosen for the entered PIN. On each view refresh it loads pin_picture_layout
 * and reads the index from its PinPictureController. It sets the image from the theme attribute
 * named "pin_picture_" plus that index, with a fixed confirmation prompt below it.
 */
package eu.pelravex.mobilebanking.ui.access.pin;

import android.widget.ImageView;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.bankingactivity.eBankingActivity;

public class ePINPictureActivity extends eBankingActivity {
	private int	pictureIndex;

	/**
	 * Does nothing and does not call super.onStateChanged.
	 */
	@Override
	protected final void onStateChanged(BuildReason reason) {
	}

	@Override
	protected final void onViewRefresh(boolean reason) {
		super.onViewRefresh(reason);

		this.setContentView(LayoutIds.pin_picture_layout);

		// The cast assumes a PinPictureController. An index of 3, for example, looks up the theme
		// attribute "pin_picture_3".
		this.pictureIndex = ((PinPictureController)getBankingController()).getPictureIndex();
		String picture = "pin_picture_" + this.pictureIndex;
		ImageView imageview = (ImageView)this.findViewById(ViewIds.epin_picture_imageview);
		imageview.setImageResource(ResourceHelper.getThemeAttrResourceId(this, picture));
		TextView sotext = (TextView)this.findViewById(ViewIds.epin_picture_instructions);
		sotext.setText("Is this picture correct?");
	}

	@Override
	public final int getWindowId() {
		// 0 matches the WindowDescription from PinPictureController.createDataSource.
		return 0;
	}
}
