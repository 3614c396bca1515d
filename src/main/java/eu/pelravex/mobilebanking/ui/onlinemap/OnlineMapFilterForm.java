/*
 * Form state for the map filter screen: loads two item lists from the registry's "MS" package and
 * keeps a set of selected key strings. setSelected and isSelected edit and query that set;
 * saveSelection joins it with ";" and hands it, with target, to controller2.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.content.Context;
import android.content.Intent;

import app.login2.LoginParams;
import app.navigation.ScreenType;
import menu.WindowDescription;
import app.offline.PackageRegistry;
import app.transfer.template.TransferTemplateSpec;
import account.summary.AccountGroup;
import codec.DelimitedList;
import codec.LongBitSet;
import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class OnlineMapFilterForm extends BankingFormBase {
	public List mapSources;
	public List mapSourceGroups;
	public LongBitSet target;
	public HashSet selectedKeys;
	public DelimitedList selection;
	private OnlineMapPresenter controller2;

	@Override
	public final Intent createIntent(final Context context) {
		return new Intent(context, eMapFilterEditForm.class);
	}

	/**
	 * The set ignores duplicate adds, and removing an absent id does nothing.
	 */
	public final void setSelected(final String id, final boolean flag) {
		if (flag) {
			this.selectedKeys.add(id);
		} else {
			this.selectedKeys.remove(id);
		}
	}

	@Override
	public final void onData(final PackageRegistry registry) {
		super.onData(registry);
		// A table missing from the registry leaves the matching list as it was; "MST" fills
		// mapSources and "MSS" fills mapSourceGroups.
		final Object groups = registry.getTable("MS", (String) null, "MST");
		final Object centers = registry.getTable("MS", (String) null, "MSS");
		if (groups != null) {
			this.mapSources = ((TransferTemplateSpec) groups).copyItems();
		}
		if (centers != null) {
			this.mapSourceGroups = ((AccountGroup) centers).copyItems();
		}
	}

	public final boolean isSelected(final String id) {
		return this.selectedKeys.contains(id);
	}

	public final boolean isRefreshable() {
		return false;
	}

	@Override
	public final WindowDescription getWindowDescription() {
		return new WindowDescription(194);
	}

	/**
	 * Returns the first menu item whose navigation is ScreenType.Special, or null when the list is
	 * null, empty, or has no such item.
	 */
	public final LoginParams findSpecialItem() {
		final ArrayList items = this.getMenuItems();
		LoginParams item = null;
		LoginParams spec;
		if (items != null) {
			final Iterator iterator = items.iterator();
			do {
				if (!iterator.hasNext()) {
					return null;
				}
				spec = (LoginParams) iterator.next();
			} while (spec.getNavigation() != ScreenType.Special);
			item = spec;
		}
		return item;
	}

	public final void saveSelection() {
		// Keys are joined in HashSet iteration order, so their order in the saved string is not
		// fixed.
		this.selection = new DelimitedList(";", new ArrayList(this.selectedKeys));
		this.controller2.setSettings(this.target, this.selection);
	}

	public final boolean hasSelection() {
		return this.selectedKeys.size() != 0;
	}
}
