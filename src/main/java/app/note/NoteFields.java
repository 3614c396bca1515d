/*
 * Declares the two note slots, title at 0 and body at 1, both required. It registers the list as
 * OEI with title as the key converter and builds NoteRecord rows.
 */
package app.note;

import app.screenregistry.FilterableList;

import app.offline.Action;

import converters.StringConverter;

public final class NoteFields extends FilterableList {
    public final static StringConverter title = new StringConverter(0);
    public final static StringConverter body = new StringConverter(1);

    public NoteFields() {
        super("OEI", 2, NoteFields.title);

        setRequiredBy(title, true);
        setRequiredBy(body, true);
    }

    @Override
    protected final Action createRow() {
        return new NoteRecord();
    }
}
