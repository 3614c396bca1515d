/*
 * Attached to nested category checkboxes. On a change it first calls syncSiblings on the top-level
 * group with the changed child group, then passes the new state to setAllChecked on the child
 * group.
 */
package mapfilter;

import android.widget.CompoundButton;

import listcheck.CheckGroup;

final class ServiceCheckListener implements CompoundButton.OnCheckedChangeListener {
	final MapFilterActivity activity;
	final CheckGroup parentItem;
	final CheckGroup childItem;

	ServiceCheckListener(MapFilterActivity activity, CheckGroup parentItem,
			CheckGroup childItem) {
		super();
		this.activity = activity;
		this.parentItem = parentItem;
		this.childItem = childItem;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		parentItem.syncSiblings(childItem);
		childItem.setAllChecked(isChecked);
	}
}
