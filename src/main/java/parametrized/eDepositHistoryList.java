package parametrized;

import app.resources.AnimationIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingExtendList;

/**
 * List screen of a deposit's history, for ParametrizedForm.
 */
public class eDepositHistoryList extends eMobileBankingExtendList {

	@Override
	protected final String getEmptyText() {
		return ResourceHelper.getString(StringIds.IDS_DEPOSIT_HISTORY_EMPTY_LIST);
	}

	@Override
	protected final boolean isRefreshEnabled() {
		return true;
	}

	@Override
	protected final void onStateChanged(final BuildReason reason) {
		// The title and layout animation are applied after the base handling, on every state
		// change.
		super.onStateChanged(reason);
		this.setTitle(StringIds.IDS_DEPOSIT_HISTORY_LIST_TITLE);
		this.applyPageTitle();
		LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this,
				AnimationIds.layout_fade_in);
		getListView().setLayoutAnimation(controller);
	}

	@Override
	public final int getWindowId() {
		// Must stay -134, the id that ParametrizedForm.createDataSource gives its window
		// description.
		return -134;
	}
}
