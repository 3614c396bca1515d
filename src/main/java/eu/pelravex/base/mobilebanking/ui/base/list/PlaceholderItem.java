/*
 * Empty filler item with no data that pads the last row of a right-to-left grid; it binds nothing
 * and matches every query, so filtering never removes it.
 */
package eu.pelravex.base.mobilebanking.ui.base.list;

import android.content.Context;

import app.resources.LayoutIds;
import gridmodel.BaseListItem;

final class PlaceholderItem extends BaseListItem {

	final ColumnarListAdapter owner;

	public PlaceholderItem(ColumnarListAdapter owner, Context context) {
		super(context, null);
		this.owner = owner;
	}

	@Override
	protected final void bindViews() {
		// left blank intentionally
	}
	
	@Override
	public final boolean matchesQuery(String filterCondition) {
		return true;
	}

	@Override
	protected final int getLayoutRes() {
		return LayoutIds.empty_item_for_adapter;
	}
}
