/*
 * Holds the single settings flag from the "MSP" list under the fixed key SETTINGS, so every row
 * maps to the same key.
 */
package app.settings2;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class SettingsRecord extends DataRecord {

	private Boolean	enabled;

	public SettingsRecord() {
		// Starts as false so getEnabled has a value before any apply.
		enabled = false;
	}

	@Override
	public final String getKey() {
		return "SETTINGS";
	}

	@Override
	public final void apply( SlotArray slots ) {
		enabled = (Boolean) readValue( slots, SettingsSpec.ENABLED, enabled );
	}

	public final Boolean getEnabled() {
		return enabled;
	}

}
