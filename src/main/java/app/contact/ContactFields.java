/*
 * Declares the six contact slots, 0 to 5, as static converters and makes the list build
 * ContactRecord rows. The constructor registers the list as NTI with a slot count of 6 and
 * firstName as its key converter, then marks which slots are required.
 */
package app.contact;

import app.screenregistry.FilterableList;

import app.offline.Action;

import converters.BooleanConverter;
import converters.StringConverter;
import converters.TypedConverter;

public final class ContactFields extends FilterableList {
    public final static StringConverter firstName = new StringConverter(0);
    public final static StringConverter lastName = new StringConverter(1);
    public final static BooleanConverter active = new BooleanConverter(2);
    public final static StringConverter email = new StringConverter(3);
    public final static TypedConverter address = new TypedConverter(4);
    public final static StringConverter phone = new StringConverter(5);

    public ContactFields() {
        // The count 6 is one above phone's index 5, so adding a slot means raising this count as
        // well.
        super("NTI", 6, ContactFields.firstName);

        // Only email and phone are optional; the other four slots are required.
        setRequiredBy(firstName, true);
        setRequiredBy(lastName, true);
        setRequiredBy(active, true);
        setRequiredBy(email, false);
        setRequiredBy(address, true);
        setRequiredBy(phone, false);
    }

    @Override
    protected final Action createRow() {
        return new ContactRecord();
    }
}
