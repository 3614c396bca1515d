/*
 * Declares the four detail slots, 0 to 3, registers the list as NAA with a count of 4, and builds
 * DetailRecord rows; width and height are required, while label and owner4 are optional.
 */
package app.detail;

import app.screenregistry.FilterableList;

import app.offline.Action;

import converters.IntegerConverter;
import converters.ObjectConverter;
import converters.StringConverter;

public final class DetailFields extends FilterableList {
    public final static IntegerConverter width = new IntegerConverter(0);
    public final static IntegerConverter height = new IntegerConverter(1);
    public final static StringConverter label = new StringConverter(2);
    public final static ObjectConverter owner4 = new ObjectConverter(3);

    public DetailFields() {
        // Unlike every other list in these files, the third argument is the int -1 rather than a
        // converter, and DetailRecord.getKey returns null.
        super("NAA", 4, -1);

        setRequiredBy(width, true);
        setRequiredBy(height, true);
        setRequiredBy(label, false);
        setRequiredBy(owner4, false);
    }

    @Override
    protected final Action createRow() {
        return new DetailRecord();
    }
}
