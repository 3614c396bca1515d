/*
 * Holds one row of query "RRD": apply reads the key column into a Dictionary, getValue returns it,
 * and getKey always returns null.
 */
package app.config3;

import app.resources.DataRecord;

import app.offline.Dictionary;

import app.offline.SlotArray;

public final class ConfigValue extends DataRecord {

	private Dictionary value;

	@Override
	public final String getKey() {
		return null;
	}

	@Override
	public final void apply(SlotArray slots) {
		value = (Dictionary) super.readValue(slots, ConfigSection.key, value);
	}

	public final Dictionary getValue() {
		return value;
	}
}
