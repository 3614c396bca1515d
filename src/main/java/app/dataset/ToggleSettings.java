/*
 * Holds one boolean read from column 0 of a "DSV" row; rows carry no key, so getKey returns null.
 */
package app.dataset;

import app.resources.DataRecord;

import app.offline.SlotArray;

/**
 * Record read through DataSetValueSpec
 */
public final class ToggleSettings extends DataRecord {
    private boolean val = false;

    @Override
    public final String getKey() {
        return null;
    }

    @Override
    public final void apply(SlotArray aRow) {
        // The current value starts false and is passed to readValue boxed, beside the column key.
        val = (Boolean) readValue(aRow, DataSetValueSpec.enabledKey, Boolean.valueOf(val));
    }

}
