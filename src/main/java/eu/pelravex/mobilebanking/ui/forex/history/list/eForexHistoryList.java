/*
 * Activity for the forex history list, with window id -126, the same id
 * ForexHistoryListController.createDataSource uses. It sets its title and a cascade layout
 * animation on each state change, enables refresh and hides the search button. A tap opens the
 * tapped record's details through the controller.
 */
package eu.pelravex.mobilebanking.ui.forex.history.list;

import app.deposit.PositionRecord;
import app.resources.AnimationIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingExtendList;

public class eForexHistoryList extends eMobileBankingExtendList {
	
	
	@Override
	public final int getWindowId() {
		return -126;
	}
	
	
	@Override
	protected final void onStateChanged(BuildReason buildReason) {
		super.onStateChanged(buildReason);
		
		this.setTitle(StringIds.IDS_FOREX_TRANS_HIST_FORM_TITLE);
		// This runs after super.onStateChanged, so the title and the animation are applied again
		// on every state change.
		LayoutAnimationController am = AnimationUtils.loadLayoutAnimation(this, AnimationIds.layout_cascade_scale);
		this.getListView().setLayoutAnimation(am);
	}
	
	
	@Override
	protected final boolean isRefreshEnabled() {
		return true;
	}
	
	
	@Override
	protected final String getEmptyText() {
		return ResourceHelper.getContextString(this, StringIds.IDS_FOREX_TRANS_HIST_EMPTY_LIST);
	}
	
	
	@Override
	protected final boolean hasSearchButton() {
		return false;
	}
	
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		try {
			// The adapter item is cast to PositionRecord; a null item is ignored, otherwise its
			// key goes to the controller's openTransactionDetails.
			final PositionRecord record = (PositionRecord) parent.getItemAtPosition(position);
			if (record != null) {
				((ForexHistoryListController) this.getListScreen()).openTransactionDetails(record.getKey());
			}
		}
		catch (Exception e) {
			// Any exception from the lookup, the casts or the launch is reported through
			// ErrorReporter.showError instead of leaving the click handler.
			ErrorReporter.showError(e, 221);
		}
	}
}
