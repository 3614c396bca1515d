/*
 * An activity that shows a PortfolioList. On every state change it takes its title from the
 * controller's portfolio summary and reapplies a fade-in layout animation. Refresh is enabled and
 * the search button is hidden.
 */
package eu.pelravex.mobilebanking.ui.portfolio;

import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import app.resources.AnimationIds;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingList;

public class ePortfoliolList extends eMobileBankingList {

	@Override
	protected final boolean isRefreshEnabled() {
		return true;
	}
	
	@Override
	protected final void onStateChanged(BuildReason buildReason) {
		// The superclass handles the state change first, so the controller has run showForm by the
		// time the title is read.
		super.onStateChanged(buildReason);

		// Set list's title
		setTitle(((PortfolioList) this.getListController()).getTitle());

		// Load and assign the fade-in layout animation
		LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, AnimationIds.layout_fade_in);
		getListView().setLayoutAnimation(controller);
	}

	@Override
	public final int getWindowId() {
		// This id must match the one used in PortfolioList.createDataSource.
		return 136;
	}

	@Override
	protected final boolean hasSearchButton() {
		return false;
	}
}
