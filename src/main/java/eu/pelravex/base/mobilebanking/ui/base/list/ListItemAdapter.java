/*
 * Adapter that reads the list model's visible items on every call instead of keeping a copy, so
 * the list follows any in-place change made by a reload or a filter once it is notified.
 */
package eu.pelravex.base.mobilebanking.ui.base.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import gridmodel.BaseListItem;

import java.util.List;

final class ListItemAdapter extends BaseAdapter {

	final eActivityList activity;

	ListItemAdapter(eActivityList activity) {
		this.activity = activity;
	}
	
	@Override
	public final int getCount() {
		List<BaseListItem> visibleItems = activity.getListModel().getVisibleItems();
		// A null list counts as empty.
		return visibleItems != null ? visibleItems.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		List<BaseListItem> visibleItems = activity.getListModel().getVisibleItems();
		// Returns the item's data object, not the list item itself.
		return visibleItems.get(position).getData();
	}

	@Override
	public final long getItemId(int position) {
		// Ids are positions, so they change whenever the filter changes the visible list.
		return position;
	}

	@Override
	public final int getItemViewType(int position) {
		BaseListItem visibleItems = activity.getListModel().getVisibleItems().get(position);
		// The item's layout id doubles as its view type.
		return visibleItems.getLayoutId();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		BaseListItem baseListItem = activity.getListModel().getVisibleItems().get(position);
		// reuse the recycled view only if it was created for the same layout
		if (convertView != null && ((Integer) convertView.getTag()).intValue() == baseListItem.getLayoutId()) {
			return baseListItem.attachView(convertView);
		}
		return baseListItem.createView();
	}
}
