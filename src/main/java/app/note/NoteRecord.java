/*
 * Row built by NoteFields: apply copies the title and body slots into fields, and getKey returns
 * title, the list's key converter slot.
 */
package app.note;

import app.offline.SlotArray;

import app.resources.DataRecord;

public final class NoteRecord extends DataRecord {
    protected String title;
    protected String body;

    @Override
    public final String getKey() {
        return title;
    }

    @Override
    public final void apply(SlotArray items) {
        title = (String) readValue(items, NoteFields.title, title);
        body = (String) readValue(items, NoteFields.body, body);
    }
}
