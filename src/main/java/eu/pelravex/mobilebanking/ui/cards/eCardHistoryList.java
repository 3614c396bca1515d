package eu.pelravex.mobilebanking.ui.cards;

import app.resources.AnimationIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingExtendList;

/**
 * Card history window, paged; its id 30 must match the controller's window description.
 */
public class eCardHistoryList extends eMobileBankingExtendList {

	@Override
	public final int getWindowId() {
		return 30;
	}

	@Override
	protected final void onStateChanged(BuildReason buildReason) {
		super.onStateChanged(buildReason);
		this.setTitle(StringIds.IDS_CRDT_CARD_HISTORY_FORM_TITLE);
		// The cascade animation is set again on every state change, after the base handling and
		// the title.
		LayoutAnimationController am = AnimationUtils.loadLayoutAnimation(this, AnimationIds.layout_cascade_scale);
		this.getListView().setLayoutAnimation(am);
	}

	@Override
	protected final boolean isRefreshEnabled() {
		// Refresh is always on for the history list.
		return true;
	}

	@Override
	protected final String getEmptyText() {
		// The empty text is resolved through this activity's own context.
		return ResourceHelper.getContextString(this, StringIds.IDS_CRDT_CARD_HISTORY_EMPTY_LIST);
	}
}
