/*
 * List item showing a title and an icon; both are copied from the item data at construction, bound
 * into the grid item layout, and only the title is searched when filtering.
 */
package eu.pelravex.base.mobilebanking.ui.base.grid;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import android.content.Context;

import app.messages2.ViewHelper;
import app.items.ItemData;
import gridmodel.BaseListItem;

/**
 * A generic grid item showing a title and an icon.
 */
public final class GridItem extends BaseListItem {
	protected String title;
	protected String icon;


	public GridItem(Context context, ItemData data) {
		super(context, data);
		this.title = data.getTitle();
		this.icon = data.getIcon();		
	}

	@Override
	protected final void bindViews() {
		// Binding uses the stored copies, so later changes to the item data are not shown.
		ViewHelper.setTextById(itemView, ViewIds.grid_item_text, title);		
		helper.setIconByName(icon, itemView, ViewIds.grid_item_icon);	
	}
	
	/**
	 * Specifies which fields are searchable
	 */
	@Override
	public final boolean matchesQuery(String filterString) {	
		return containsAny(filterString, title);
	}

	@Override
	protected final int getLayoutRes() {
		return LayoutIds.pelravex_basic_grid_item;
	}

}
