/*
 * Handles a tap on a group header the same way child taps are handled: the group's Page key goes
 * to selectFilter.
 */
package eu.pelravex.mobilebanking.ui.stocks.edit;

import android.view.View;
import android.widget.ExpandableListView;

import app.page.Page;

final class FilterGroupClickListener implements android.widget.ExpandableListView.OnGroupClickListener {

	FilterGroupClickListener(eStocksFilterListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		Page page = (Page) activity.adapter.getGroup(groupPosition);
		eStocksFilterListActivity.selectFilter(activity, page.getKey());
		// Returning true consumes the click, so the group is not expanded or collapsed.
		return true;
	}

	final eStocksFilterListActivity activity;
}
