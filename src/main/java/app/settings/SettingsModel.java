/*
 * Settings menu controller that turns its ItemData entries into list items. populate calls
 * selectNewIcon, then creates a header item for each Header action and an icon-and-text item for
 * every other action, in order. createItem takes the icon from TransactionIconMap when the item's
 * code has one, otherwise from a theme attribute named by the item's icon key, and alternates two
 * backgrounds by index.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.products.ServiceLocator;
import app.util.ResourceHelper;

import app.items.ItemData;

import eu.pelravex.mobilebanking.ui.list.TransactionIconMap;
import eu.pelravex.mobilebanking.ui.mainmenu.MainMenuPresenter;

import app.records.RecordTable;
import gridmodel.BaseListItem;
import gridmodel.IconTextItem;

import java.util.List;
import eu.pelravex.mobilebanking.R;

public final class SettingsModel extends MainMenuPresenter {
	public SettingsModel(Bundle bundle) {
		super(bundle);
	}
	
	/**
	 * Returns the number of rows in the profile table. It returns 0 when there is no table or the
	 * lookup throws.
	 */
	public static int getUnreadCount() {
		try {
			RecordTable table = ServiceLocator.getProfile();
			if (table != null) {
				return table.size();
			}
			return 0;
		} catch (Exception x) {
			return 0;
		}
	}
	
	/**
	 * Gives SettingsFragment, in the same package, the inherited dataItems. The result may be
	 * null.
	 */
	protected final List getDataItems() {
		return dataItems;
	}
	
	@Override
	public final Intent createIntent(Context context) {
		return new Intent(context, SettingsFragment.class);
	}
	
	@Override
	protected final BaseListItem createItem(ItemData item, int index) {
		IconTextItem result = new IconTextItem(getContext(), item);
		result.setTitle(item.getTitle());
		result.setDescription(item.getDescription());

		String iconKey = item.getIcon();
		int iconResId;
		// A code known to TransactionIconMap uses its mapped icon even if the item names a theme
		// icon. Otherwise, the icon key is resolved against the theme.
		if (TransactionIconMap.hasIcon(item.getCode())) {
			iconResId = TransactionIconMap.getIcon(item.getCode());
		} else {
			iconResId = ResourceHelper.getThemeAttrResourceId(getContext(), iconKey);
		}

		// -1 means no icon was resolved, and setIcon is then skipped.
		if (iconResId!= -1) {
			result.setIcon(iconResId);
		}

		// index is the position in dataItems with headers counted. So if item 1 is a header, items
		// 0 and 2 both get backgroundStyle.
		if (index%2 == 0) {
			result.setBackgroundAttr(R.attr.ePostListItem_backgroundStyle);
		} else {
			result.setBackgroundAttr(R.attr.ePostListItem_backgroundStyle2);
		}

		return result;
	}
	
	@Override
	protected final void populate(List dst) {
		// selectNewIcon runs before the null check, so it is called even when there are no data
		// items.
		selectNewIcon(dst);
		if (dataItems != null) {
			for (int i=0; i<dataItems.size(); i++) {
				BaseListItem li;
				// Header actions are built by createHeaderItem instead of createItem, so this
				// class gives them no striped background.
				switch(((ItemData)dataItems.get(i)).getAction()) {
				case Header:
					li = createHeaderItem((ItemData)dataItems.get(i));
					break;
				default:
					li = createItem((ItemData)dataItems.get(i), i);

					break;
				}
				dst.add(li);
			}
		}
	}
}
