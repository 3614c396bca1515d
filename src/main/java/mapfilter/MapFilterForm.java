/*
 * Holds the map filter state for MapFilterActivity: the FilterParams passed in, the category and
 * service lists loaded from the "MS" package, and the set of selected category keys. The
 * constructor seeds the keys from the incoming category filter and starts the load. onData stores
 * the lists, and buildFilter writes the keys back and returns a new FilterParams.
 */
package mapfilter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.login2.LoginParams;
import app.navigation.ScreenType;
import app.query.QueryCollection;
import app.offline.PackageKey;
import app.offline.PackageRegistry;
import app.transfer.template.TransferTemplateSpec;
import account.summary.AccountGroup;
import codec.DelimitedList;
import menu.WindowDescription;

import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class MapFilterForm extends BankingFormBase {
	private FilterParams filterParams;
	public List categories;
	public List services;
	/**
	 * Selected template keys in a HashSet, so duplicates collapse and order is not kept.
	 */
	public HashSet selectedKeys;

	public final void setSelected(String templateKey, boolean value) {
		if (value)
			selectedKeys.add(templateKey);
		else
			selectedKeys.remove(templateKey);
	}

	public final boolean isSelected(String templateKey) {
		return selectedKeys.contains(templateKey);
	}

	@Override
	public final Intent createIntent(Context context) {
		return new Intent(context, MapFilterActivity.class);
	}

	public MapFilterForm(Bundle extras) {
		super(extras);
		this.selectedKeys = new HashSet();
		// The "PARAMETR" extra must hold a FilterParams, because the next line dereferences it.
		this.filterParams = (FilterParams) extras.get("PARAMETR");

		DelimitedList filter = this.filterParams.getCategoryFilter();
		if (filter != null) {
			for (int i = 0; i < filter.getItems().size(); i++) {
				this.selectedKeys.add(filter.getItems().get(i));
			}
		}
		QueryCollection quer = new QueryCollection();
		quer.insertItem(new PackageKey("MS"));
		quer.setListenerOnly(this.commandChannel);

		try {
			// Load failures are only printed; categories and services then stay null and
			// buildContent adds no panels.
			quer.refresh(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onData(PackageRegistry registry) {
		super.onData(registry);
		TransferTemplateSpec categorySpec = (TransferTemplateSpec) registry
				.getTable("MS", (String) null, "MST"); // kategorie
		AccountGroup serviceSpec = (AccountGroup) registry.getTable("MS",
				(String) null, "MSS"); // usługi
		if (categorySpec != null) {
			this.categories = categorySpec.copyItems();
		}

		if (serviceSpec != null) {
			this.services = serviceSpec.copyItems();
		}
	}

	@Override
	public final WindowDescription getWindowDescription() {
		return new WindowDescription(194);
	}

	public final boolean isRefreshable() {
		return false;
	}

	/**
	 * Returns the first menu item with Special navigation, or null if there is none.
	 */
	public final LoginParams getSpecialItem() {
		ArrayList menuItems = getMenuItems();
		if (menuItems != null) {
			Iterator it = menuItems.iterator();
			while (it.hasNext()) {
				LoginParams item = (LoginParams) it.next();
				if (item.getNavigation() == ScreenType.Special) {
					return item;
				}
			}
		}
		return null;
	}

	public final FilterParams buildFilter() {
		// The incoming params are updated too. The new object shares their service filter and gets
		// the new category list, with keys joined by ";" in set order; for example, keys "A" and
		// "B" give a two-item list.
		filterParams.setCategoryFilter(new DelimitedList(";", new ArrayList<String>(selectedKeys)));
		FilterParams filter = new FilterParams();
		filter.setServiceFilter(filterParams.getServiceFilter());
		filter.setCategoryFilter(filterParams.getCategoryFilter());
		return filter;
	}

	public final boolean hasSelection() {
		return selectedKeys.size() != 0;
	}

	public final FilterParams getFilterParams() {
		return filterParams;
	}
}
