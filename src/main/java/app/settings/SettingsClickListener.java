/*
 * Click handler for the settings title button. It closes the profile list when more than one
 * profile exists.
 */
package app.settings;

import android.view.View;

final class SettingsClickListener implements View.OnClickListener {
	final SettingsFragment owner;
	
	SettingsClickListener(SettingsFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View view) {
		owner.getController();
		// getUnreadCount returns the profile table size. The list closes at 2 or more rows; with 0
		// or 1 rows, nothing happens.
		if (SettingsModel.getUnreadCount() > 1) {
			owner.closeProfileList();

		}
	}
}
