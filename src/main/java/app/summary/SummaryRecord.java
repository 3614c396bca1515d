/*
 * Row built by SummaryFields: apply hands slot 1 to setKey, then copies slots 0, 2 and 3 into
 * fields.
 */
package app.summary;

import app.offline.SlotArray;

import app.resources.DataRecord;

public final class SummaryRecord extends DataRecord {

    private String name;
    private String description;
    private String notes;

    @Override
    public final String getKey() {
        // getKey returns name from slot 0, not the slot-1 value that apply gives to setKey.
        return name;
    }

    @Override
    public final void apply(SlotArray items) {
        setKey((String) items.getSlot(1));
        name = (String) readValue(items, SummaryFields.name9, name);
        description = (String) readValue(items, SummaryFields.description, description);
        notes = (String) readValue(items, SummaryFields.notes, notes);
    }

}
