package app.fdgroup;

import app.offline.SlotArray;
import app.resources.DataRecord;

/**
 * Row of the "FDD" query.
 */
public final class FdRecord extends DataRecord {

    private String value;

    @Override
    public final String getKey() {
        // Always null, so rows of this query are not told apart by key.
        return null;
    }

    @Override
    public final void apply(SlotArray slots) {
        value = (String) readValue(slots, FdSchema.valueKey, value);
    }

    public final String getValue() {
        return value;
    }
}
