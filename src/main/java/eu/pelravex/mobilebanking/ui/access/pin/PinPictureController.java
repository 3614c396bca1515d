/*
 * Carries the picture index and PIN string from PinEntryController and opens ePINPictureActivity.
 * That activity reads the index back through getPictureIndex to choose the image it shows.
 */
package eu.pelravex.mobilebanking.ui.access.pin;

import android.content.Context;
import android.content.Intent;

import app.query.QueryCollection;
import menu.WindowDescription;

import eu.pelravex.mobilebanking.ui.bankingactivity.BankingController;

public final class PinPictureController extends BankingController {
	/**
	 * Both values are fixed by the constructor and have no setters.
	 */
	private int		pictureIndex;
	private String	pin;

	public PinPictureController(int pictureIndex, String pin) {
		this.pictureIndex = pictureIndex;
		this.pin = pin;
	}

	@Override
	public final WindowDescription createDataSource() {
		// 0 is also the id that ePINPictureActivity.getWindowId returns.
		return new WindowDescription(0);
	}

	@Override
	public final Intent createIntent(Context context) {
		return new Intent(context, ePINPictureActivity.class);
	}

	@Override
	public final void showForm(QueryCollection queries) {
	}

	/**
	 * Returns the stored picture index.
	 */
	public final int getPictureIndex() {
		return this.pictureIndex;
	}
}
