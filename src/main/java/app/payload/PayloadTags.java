/*
 * Declares the six payload columns, four strings followed by two doubles. The constructor
 * registers them with FilterableList under "PLI", with column 0 as the third argument, and
 * createRow makes a PayloadRecord for each row.
 */
package app.payload;

import app.screenregistry.FilterableList;

import app.offline.Action;

import converters.DoubleConverter;
import converters.StringConverter;

/// Payload Tags ///

public final class PayloadTags extends FilterableList {

    public static final StringConverter tagZero   = new StringConverter(0);
    public static final StringConverter tagOne    = new StringConverter(1);
    public static final StringConverter tagTwo    = new StringConverter(2);
    public static final StringConverter tagTree   = new StringConverter(3);
    /**
     * Columns 4 and 5 use DoubleConverter, which matches the Double casts in PayloadRecord.apply.
     */
    public static final DoubleConverter tagFour   = new DoubleConverter(4);
    public static final DoubleConverter tagFive   = new DoubleConverter(5);

    public PayloadTags() {
        super("PLI", 6, tagZero);
        setRequiredBy(tagZero,  true);
        setRequiredBy(tagOne,   true);
        setRequiredBy(tagTwo,   true);
        setRequiredBy(tagTree,  true);
        setRequiredBy(tagFour,  true);
        // Column 5, the fee, is the only column not marked required.
        setRequiredBy(tagFive,  false);
    }

    @Override
    protected final Action createRow() {
        return new PayloadRecord();
    }
}
