/*
 * Declares the eight profile columns, registers them under "PRF" with column 0 as the third
 * superclass argument, and makes RecordEntry rows. getRecord, findRecord and findActiveRecord cast
 * stored rows back to RecordEntry. The two finders walk copyItems in order and return the first
 * match, or null if nothing matches.
 */
package app.records;

import app.screenregistry.FilterableList;

import app.offline.Action;

import converters.BooleanConverter;
import converters.StringConverter;
import converters.TypedConverter;

/// Profile Table ///

public final class RecordTable extends FilterableList {

    public static final StringConverter tagOne    = new StringConverter(1);
    public static final StringConverter tagZero   = new StringConverter(0);
    public static final StringConverter tagTwo    = new StringConverter(2);
    public static final StringConverter tagTree   = new StringConverter(3);
    public static final StringConverter tagFour   = new StringConverter(4);
    public static final StringConverter tagFive   = new StringConverter(5);
    public static final BooleanConverter tagSix   = new BooleanConverter(6);
    public static final TypedConverter   tagSeven = new TypedConverter(7);

    public RecordTable() {
        // Stored as "PRF" with 8 columns; column 1 is added first, matching the declarations.
        super("PRF", 8, tagZero);
        setRequiredBy(tagOne,   true);
        setRequiredBy(tagZero,  true);
        setRequiredBy(tagTwo,   true);
        setRequiredBy(tagTree,  true);
        setRequiredBy(tagFour,  false);
        setRequiredBy(tagFive,  false);
        setRequiredBy(tagSix,   true);
        setRequiredBy(tagSeven, false);
    }

    public final RecordEntry getRecord(int index) {
        return (RecordEntry) getRow(index);
    }

    /**
     * Compares label with each row's getKey, which is the column 0 label. equals is called on the
     * row's key, so every row checked needs a non-null label, and a null label argument matches
     * nothing. For example, rows keyed "A" and "B" with label "B" return the second row.
     */
    public final RecordEntry findRecord(String label) {
        RecordEntry result = null;
        // Find
        for (Object act : copyItems()) {
            RecordEntry item = (RecordEntry) act;
            if (item.getKey().equals(label)) {
                result = item;
                break;
            }
        }
        return result;
    }

    @Override
    protected final Action createRow() {
        return new RecordEntry();
    }

    /**
     * Returns the first row, in copyItems order, whose column 6 flag is true. If several rows are
     * active, the later ones are never returned, and if none is active the result is null.
     */
    public final RecordEntry findActiveRecord() {
        RecordEntry result = null;
        // Find
        for (Object act : copyItems()) {
            RecordEntry item = (RecordEntry) act;
            if (item.isActive()) {
                result = item;
                break;
            }
        }
        return result;
    }
}
