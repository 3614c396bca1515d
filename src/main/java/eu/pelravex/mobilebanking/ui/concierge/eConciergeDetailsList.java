/*
 * Activity for the concierge details window. On each state change it takes the details from its
 * ConciergeDetailsPage controller, titles the screen with them and adds the bottom info button
 * once.
 */
package eu.pelravex.mobilebanking.ui.concierge;

import products.ProductDetails;
import app.resources.StringIds;
import app.util.StringUtils;

import android.widget.Button;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingList;

public class eConciergeDetailsList extends eMobileBankingList {
	private Button actionButton;

	@Override
	protected final void onStateChanged(BuildReason buildReason) {
		super.onStateChanged(buildReason);
		ConciergeDetailsPage page = (ConciergeDetailsPage) super.getListController();
		ProductDetails details = page.getDetails();
		if (details != null) {
			setTitle(details.getTitle());
			// This guard stops repeated state changes from adding more buttons. The listener keeps
			// the details object from the first call.
			if (actionButton == null) {
				// A null or empty button label falls back to the default label string.
				actionButton = addBottomButton(StringUtils.isNullOrEmpty(details.getButtonLabel()) ? getString(StringIds.IDS_ASSISTANCE_DETAILS_BTN_LABEL) : details.getButtonLabel(),
						new InfoButtonClickListener(this, details));
			}
		}
	}

	@Override
	protected final synchronized void onViewRefresh(boolean d) {
		super.onViewRefresh(d);
	}

	@Override
	public final int getWindowId() {
		// Matches the 169 in ConciergeDetailsPage.createDataSource.
		return 169;
	}

	@Override
	protected final boolean hasSearchButton() {
		return false;
	}
}
