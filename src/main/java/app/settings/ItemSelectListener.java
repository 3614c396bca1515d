/*
 * Forwards a tap on a circle menu item to the settings fragment's click handler, passing the
 * item's payload as ItemData.
 */
package app.settings;

import ui.circle.CircleItem;
import ui.circle.ItemAction;

import app.items.ItemData;

final class ItemSelectListener extends ItemAction {
	final SettingsFragment owner;
	
	ItemSelectListener(SettingsFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(CircleItem item, int index, int extra) {
		try {
			// Any exception is swallowed, including a ClassCastException when the payload is not
			// ItemData, so a failed tap does nothing.
			owner.clickHandler.onMenuClick((ItemData) item.getPayload());

		} catch (Exception x) {
		}
	}
}
