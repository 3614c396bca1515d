package app.note;

import app.offline.SlotArray;

import app.resources.DataRecord;

/**
 * Row type for the "OEI" list; getSource returns the title.
 */
public final class NoteRecord extends DataRecord {
    protected String title;
    protected String body;

    @Override
    public final String getSource() {
        return title;
    }

    @Override
    public final void apply(SlotArray items) {
        title = (String) readField(items, NoteFields.title, title);
        body = (String) readField(items, NoteFields.body, body);
    }
}
