package eu.pelravex.mobilebanking.ui;

import app.filter.ListFilter;
import app.filter.ListItem;
import app.login2.LoginParams;
import app.login2.LoginParamsSet;
import app.navigation.NavigationGroup;
import app.offline.PackageKey;
import client.ClientSession;
import menu.WindowDescription;

import java.util.ArrayList;

/**
 * Loads the menu items of a window from the "VA" package: "VAF" links items to windows, "VAA"
 * holds the items themselves.
 */
public final class ItemListLoader {

	private ItemListLoader() {
	}

	/**
	 * Returns the items linked to the window, in link order. Links whose item is missing from
	 * "VAA" are skipped; without a "VA" package the list is empty.
	 */
	public static ArrayList load(WindowDescription window) {
		ArrayList items = new ArrayList();
		PackageKey key = new PackageKey("VA");
		// Read only when already cached; nothing is requested from the server here.
		NavigationGroup group = ClientSession.getInstance().getCache().contains(key)
				? (NavigationGroup) ClientSession.getInstance().fetch(key) : null;
		if (group != null) {
			ListFilter links = group.getProfileGroup();
			LoginParamsSet entries = group.getLoginGroup();
			// The links for this window, in their stored order.
			ArrayList windowLinks = links.filterByType(window);
			for (int i = 0; i < windowLinks.size(); i++) {
				ListItem link = (ListItem) windowLinks.get(i);
				LoginParams item = entries.findByKey(link.getKey());
				// A link without an item in "VAA" is skipped, and a key linked twice adds its item
				// twice.
				if (item != null) {
					items.add(item);
				}
			}
		}
		return items;
	}
}
