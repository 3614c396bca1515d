/*
 * Declares the nine queue item columns and their value types. The constructor registers them under
 * "DQI" with column 0 as the third superclass argument, marks columns 0 to 2 required and the rest
 * optional, and createRow makes a QueueRecord for each row. QueueRecord.apply reads each column
 * with the converter declared here.
 */
package app.queue;

import app.screenregistry.FilterableList;

import app.offline.Action;

import converters.DoubleConverter;
import converters.EnumConverter;
import converters.StringConverter;
import converters.TypedConverter;

/// Queue Item ///

public final class QueueItemTags extends FilterableList {

    public static final StringConverter tagZero   = new StringConverter(0);
    public static final StringConverter tagOne    = new StringConverter(1);
    public static final StringConverter tagTwo    = new StringConverter(2);
    public static final StringConverter tagTree   = new StringConverter(3);
    public static final DoubleConverter tagFour   = new DoubleConverter(4);
    public static final StringConverter tagFive   = new StringConverter(5);
    public static final StringConverter tagSix    = new StringConverter(6);
    /**
     * Column 7 is converted against the AuthMode enum, which matches the AuthMode field it fills
     * in QueueRecord.
     */
    public static final EnumConverter   tagSeven  = new EnumConverter(7, AuthMode.class);
    /**
     * Column 8 holds the bit set that QueueRecord.hasFlag tests.
     */
    public static final TypedConverter  flagsKey  = new TypedConverter(8);

    public QueueItemTags() {
        // Name "DQI", 9 columns, with column 0 passed as the third argument.
        super("DQI", 9, tagZero);
        setRequiredBy(tagZero,  true);
        setRequiredBy(tagOne,   true);
        setRequiredBy(tagTwo,   true);
        setRequiredBy(tagTree,  false);
        setRequiredBy(tagFour,  false);
        setRequiredBy(tagFive,  false);
        setRequiredBy(tagSix,   false);
        setRequiredBy(tagSeven, false);
        setRequiredBy(flagsKey, false);
    }

    @Override
    protected final Action createRow() {
        return new QueueRecord();
    }
}
