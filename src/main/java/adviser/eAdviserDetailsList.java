package adviser;

import app.resources.AnimationIds;
import app.resources.StringIds;

import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingList;

/**
 * List screen of the customer's adviser, the substitute and the call centre, for
 * AdviserDetailsScreen.
 */
public class eAdviserDetailsList extends eMobileBankingList {

	@Override
	protected final void onStateChanged(final BuildReason reason) {
		// The base handling runs first; the title and row animation are then set again on every
		// state change, not only on the first build.
		super.onStateChanged(reason);
		setTitle(StringIds.IDS_ADVISER_DETAILS_FORM_TITLE);
		LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, AnimationIds.layout_fade_in);
		getListView().setLayoutAnimation(controller);
	}

	@Override
	public final int getWindowId() {
		return 206;
	}

	@Override
	protected final boolean hasSearchButton() {
		return false;
	}
}
