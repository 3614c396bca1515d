/*
 * Screen for the loan repayment schedule list. It supplies the empty-list text, enables refresh,
 * and on each state change sets the title and a fade-in animation. On each view refresh it adds a
 * divider row with an info message to the top control bar. It hides the search button and reports
 * window id 92.
 */
package eu.pelravex.mobilebanking.ui.loan.schedule;

import app.resources.AnimationIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingExtendList;

public class LoanScheduleList extends eMobileBankingExtendList {

	@Override
	protected final String getEmptyText() {
		return ResourceHelper.getString(StringIds.IDS_SCHEDULE_EMPTY_LIST);
	}

	@Override
	protected final boolean isRefreshEnabled() {
		return true;
	}

	@Override
	protected final void onStateChanged(final BuildReason reason) {
		super.onStateChanged(reason);
		setTitle(ResourceHelper.getContextString(this,
				StringIds.IDS_SCHEDULE_LIST_TITLE));
		LayoutAnimationController controller = AnimationUtils
				.loadLayoutAnimation(this, AnimationIds.layout_fade_in);
		getListView().setLayoutAnimation(controller);
	}

	@Override
	protected final synchronized void onViewRefresh(boolean modified) {
		// super runs first so that the top control bar exists before a view is added to it.
		super.onViewRefresh(modified);
		// Every call inflates and adds one more divider to the bar; this method removes none.
		RelativeLayout container = (RelativeLayout) findViewById(ViewIds.simple_list_top_control_bar);
		LayoutInflater inflater = LayoutInflater.from(this);
		View divider = inflater.inflate(LayoutIds.pelravex_divider_list_item,
				null);
		// -1 and -2 are the Android LayoutParams values MATCH_PARENT for the width and
		// WRAP_CONTENT for the height.
		container.addView(divider, -1, -2);
		TextView textView = (TextView) divider
				.findViewById(ViewIds.sh_pelravex_divider_list_item_text);
		// The message is passed as an id, so the TextView resolves the text itself.
		textView.setText(StringIds.IDS_SCHEDULE_INFO_MESSAGE);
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
