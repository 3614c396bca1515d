/*
 * Shows an information dialog about concierge details when the bottom button of the details screen
 * is pressed.
 */
package eu.pelravex.mobilebanking.ui.concierge;

import products.ProductDetails;
import app.resources.StringIds;
import app.util.StringUtils;

import android.view.View;

final class InfoButtonClickListener implements View.OnClickListener {
	final eConciergeDetailsList screen;
	final ProductDetails info;

	InfoButtonClickListener(eConciergeDetailsList screen, ProductDetails info) {
		this.screen = screen;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		// The branch tests the button label, not the info text. A non-empty label selects the
		// details' info text, while a null or empty label selects the default info string.
		String infoText = !StringUtils.isNullOrEmpty(info.getButtonLabel()) ? info.getInfoText() : screen.getString(StringIds.IDS_ASSISTANCE_DETAILS_BTN_INFO);
		screen.getNavigator().showMessage(screen.getString(StringIds.IDS_INFORMATION_DEFAULT_TITLE), infoText);
	}
}
