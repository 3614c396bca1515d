/*
 * Describes the "BII" list: ten typed converters, one per slot index, which BelreZoRecord.apply
 * reads through, with CODE_FIELD handed to the superclass alongside the slot count; createRow
 * supplies a BelreZoRecord for each row.
 */
package belreZo;

import app.offline.Action;
import app.screenregistry.FilterableList;
import converters.DateConverter;
import converters.DoubleConverter;
import converters.IntegerConverter;
import converters.StringConverter;

public final class BelreZoRequest extends FilterableList {
    /**
     * Slot indices run 0 to 9 without gaps and match the count of 10 passed to the superclass, so
     * adding a field means taking index 10 and raising that count to keep them matched.
     */
    public static final StringConverter CODE_FIELD = new StringConverter(0);
    public static final StringConverter KEY_FIELD = new StringConverter(1);
    public static final StringConverter NAME_FIELD = new StringConverter(2);
    public static final StringConverter ISSUER_FIELD = new StringConverter(3);
    public static final IntegerConverter LEVEL_FIELD = new IntegerConverter(4);
    public static final DoubleConverter BID_FIELD = new DoubleConverter(5);
    public static final DoubleConverter ASK_FIELD = new DoubleConverter(6);
    public static final DoubleConverter MID_FIELD = new DoubleConverter(7);
    public static final StringConverter NOTE_FIELD = new StringConverter(8);
    public static final DateConverter UPDATED_FIELD = new DateConverter(9);

    public BelreZoRequest(){
        super("BII", 10, CODE_FIELD);
        // Every one of the ten fields is flagged true.
        setRequiredBy(CODE_FIELD, true);
        setRequiredBy(KEY_FIELD, true);
        setRequiredBy(NAME_FIELD, true);
        setRequiredBy(ISSUER_FIELD, true);
        setRequiredBy(LEVEL_FIELD, true);
        setRequiredBy(BID_FIELD, true);
        setRequiredBy(ASK_FIELD, true);
        setRequiredBy(MID_FIELD, true);
        setRequiredBy(NOTE_FIELD, true);
        setRequiredBy(UPDATED_FIELD, true);
    }

    @Override
    protected final Action createRow(){
        // Returns a new BelreZoRecord, whose apply casts must match these converter types.
        return new BelreZoRecord();
    }
}
