/*
 * Declares converters for slots 0, 2 and 3 of a four-slot list, NRI, and builds SummaryRecord
 * rows. Slot 1 has no converter, so it is marked required by its index.
 */
package app.summary;

import app.screenregistry.FilterableList;

import app.offline.Action;

import converters.StringConverter;

public final class SummaryFields extends FilterableList {

    public final static StringConverter name9 = new StringConverter(0);
    public final static StringConverter description = new StringConverter(2);
    public final static StringConverter notes = new StringConverter(3);

    public SummaryFields() {
        super("NRI", 4, SummaryFields.name9);

        setRequiredBy(name9, true);
        // setRequired takes the raw index 1; SummaryRecord reads that slot with getSlot(1) and
        // passes it to setKey.
        setRequired(1, true);
        setRequiredBy(description, true);
        setRequiredBy(notes, false);
    }

    @Override
    protected final Action createRow() {
        return new SummaryRecord();
    }
}
