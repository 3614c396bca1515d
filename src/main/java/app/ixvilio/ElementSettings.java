/*
 * Holds a label, description and progress mode read from one "DOT" row; the label is also the
 * record's key, matching the key column SettingsDescriptor gives its list.
 */
package app.ixvilio;

import app.resources.DataRecord;

import app.offline.SlotArray;

/**
 * Settings record read through SettingsDescriptor
 */
public final class ElementSettings extends DataRecord {
    private String description;
    private String label;

    private ProgressMode mode;

    @Override
    public final String getKey() {
        return label;
    }

    @Override
	public final void apply(SlotArray aRow) {
        label = (String) readValue(aRow, SettingsDescriptor.labelKey, label);
        description = (String) readValue(aRow, SettingsDescriptor.descriptionKey, description);
        // Column 2 uses an EnumConverter built for ProgressMode, and the result is cast to that
        // type.
        mode = (ProgressMode) readValue(aRow, SettingsDescriptor.modeKey, mode);
	}

    public final String getDescription() {
        return description;
    }
}
