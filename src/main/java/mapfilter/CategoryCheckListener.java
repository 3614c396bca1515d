/*
 * Attached to each top-level category checkbox. Checking or unchecking it passes the new state to
 * setAllChecked on that category's group.
 */
package mapfilter;

import android.widget.CompoundButton;

import listcheck.CheckGroup;

final class CategoryCheckListener implements CompoundButton.OnCheckedChangeListener {
	final MapFilterActivity activity;
	final CheckGroup item;

	CategoryCheckListener(MapFilterActivity activity, CheckGroup item) {
		super();
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		item.setAllChecked(isChecked);
	}
}
