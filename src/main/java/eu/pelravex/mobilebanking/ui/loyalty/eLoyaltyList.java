/*
 * List screen for the loyalty program rows. It enables refresh, sets the title and a fade-in
 * animation on each state change, turns off the search button, and reports window id 92, the same
 * id LoyaltyProgramLoader.createDataSource uses.
 */
package eu.pelravex.mobilebanking.ui.loyalty;

import app.resources.AnimationIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingList;

public class eLoyaltyList extends eMobileBankingList {

    @Override
    protected final boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected final void onStateChanged(final BuildReason reason) {
        // The base state change runs first, so the title and animation are applied after its
        // setup.
        super.onStateChanged(reason);
        setTitle(ResourceHelper.getContextString(this,
                StringIds.IDS_LOYALTY_PROGRAM_FORM_TITLE));
        LayoutAnimationController controller = AnimationUtils
                .loadLayoutAnimation(this, AnimationIds.layout_fade_in);
        getListView().setLayoutAnimation(controller);
    }

    @Override
    public final int getWindowId() {
        return 92;
    }

	@Override
	protected final boolean hasSearchButton() {
		return false;
	}

}
