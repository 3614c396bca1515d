/*
 * Submenu controller that builds every row as a SubmenuItemDialog and gives rows alternating
 * backgrounds by position: 0 is even, 1 is odd, 2 is even again.
 */
package app.submenu;

import android.os.Bundle;

import gridmodel.BaseListItem;

import app.items.ItemData;
import app.resources.AttrIds;

import eu.pelravex.mobilebanking.ui.submenu.SubMenuData;

public final class SubmenuScreen extends SubMenuData
{
	public SubmenuScreen(Bundle args)
	{
		super(args);
	}

	@Override
	protected final BaseListItem createDynamicItem(ItemData menu)
	{
		return new SubmenuItemDialog(this, menu);
	}

	@Override
	protected final BaseListItem createItem(ItemData menu, int position)
	{
		// Reuses createDynamicItem, so every row made here is a SubmenuItemDialog.
		BaseListItem item = createDynamicItem(menu);

		if (position % 2 == 0)
			item.setBackgroundAttr(AttrIds.s_list_item_background_even);
		else
			item.setBackgroundAttr(AttrIds.s_list_item_background_odd);

		return item;
	}

}
