/*
 * Turns a tap on a child row of the filter list into a filter choice: the row's Page is read from
 * the activity's adapter and its key is passed to selectFilter.
 */
package eu.pelravex.mobilebanking.ui.stocks.edit;

import android.view.View;
import android.widget.ExpandableListView;

import app.page.Page;

final class FilterChildClickListener implements android.widget.ExpandableListView.OnChildClickListener {

	FilterChildClickListener(eStocksFilterListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		Page page = (Page) activity.adapter.getChild(groupPosition, childPosition);
		eStocksFilterListActivity.selectFilter(activity, page.getKey());
		return true;
	}

	final eStocksFilterListActivity activity;
}
