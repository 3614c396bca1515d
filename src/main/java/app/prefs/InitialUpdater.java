/*
 * Updater registered for version 1. It only logs a debug line naming the preferences set.
 */
package app.prefs;

import app.util.Logger;

final class InitialUpdater implements PreferencesUpdater {
	final VersionedPreferences owner;

	InitialUpdater(VersionedPreferences owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void update() {
		Logger.debug("Module", "Unknown store version for + "+owner.name);
	}
}
