package app.deposit3;

import app.resources.AnimationIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import android.content.Intent;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingExtendList;

/**
 * List screen of the customer's deposits, for DepositListScreen.
 */
public class eDepositList extends eMobileBankingExtendList {

	@Override
	protected final String getEmptyText() {
		// Text shown when the customer has no deposits.
		return ResourceHelper.getString(StringIds.IDS_DEPOSIT_LIST_EMPTY_LIST);
	}

	@Override
	protected final boolean isRefreshEnabled() {
		return true;
	}

	@Override
	protected final void onStateChanged(final BuildReason reason) {
		super.onStateChanged(reason);
		this.setTitle(StringIds.IDS_DEPOSIT_LIST_TITLE);
		this.applyPageTitle();
		LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this,
				AnimationIds.layout_fade_in);
		getListView().setLayoutAnimation(controller);
	}

	@Override
	public final int getWindowId() {
		return 37;
	}

	/**
	 * A window this list opened has closed (the choice of how to break a renewable deposit, the
	 * details ...): its result goes to the list, which asks for the deposits again, as a list
	 * fragment's result does (BaseFragment.onResultReceived).
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Runs for every request and result code, cancelled windows included, so the deposits are
		// requested again after any window this list opened closes.
		getController().onWindowClosed(CloseReason.Closed_By_Developer);
	}
}
