package zerobased;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.DateConverter;
import converters.DoubleConverter;
import converters.IntegerConverter;
import converters.StringConverter;
import converters.TypedConverter;

/**
 * Column layout of the "ZBD" table, keyed by the order id. The kind column tells an order (0)
 * from an emission subscription (1).
 */
public final class ZeroBasedSchema extends FilterableList {
    public static final StringConverter idKey = new StringConverter(0);
    /**
     * 0 means an order and 1 an emission subscription; ZeroBasedRecord.getCount returns this
     * value.
     */
    public static final IntegerConverter kindKey = new IntegerConverter(1);
    public static final StringConverter nameKey = new StringConverter(2);
    public static final StringConverter statusKey = new StringConverter(3);
    /**
     * Values match ZeroBasedRecord.BUY (0) and SELL (1).
     */
    public static final IntegerConverter sideKey = new IntegerConverter(4);
    public static final IntegerConverter completedKey = new IntegerConverter(5);
    public static final IntegerConverter totalKey = new IntegerConverter(6);
    /**
     * The limit comes either as a number here or as text in column 9.
     */
    public static final DoubleConverter limitKey = new DoubleConverter(7);
    public static final StringConverter currencyKey = new StringConverter(8);
    public static final StringConverter limitTextKey = new StringConverter(9);
    /**
     * The expiry comes either as a date here or as text in column 11.
     */
    public static final DateConverter expiryKey = new DateConverter(10);
    public static final StringConverter expiryTextKey = new StringConverter(11);
    public static final StringConverter trancheKey = new StringConverter(12);
    public static final StringConverter iconKey = new StringConverter(13);
    /**
     * ZeroBasedRecord reads this column as a LongBitSet.
     */
    public static final TypedConverter flagsKey = new TypedConverter(14);

    public ZeroBasedSchema() {
        // 15 columns at indexes 0 to 14, keyed by the id in column 0. The count must change
        // together with the converters above.
        super("ZBD", 15, idKey);
        // Only the id, kind and name are required. Every other column may be missing, and the
        // record then keeps its no-value markers.
        setRequiredBy(idKey, true);
        setRequiredBy(kindKey, true);
        setRequiredBy(nameKey, true);
        setRequiredBy(statusKey, false);
        setRequiredBy(sideKey, false);
        setRequiredBy(completedKey, false);
        setRequiredBy(totalKey, false);
        setRequiredBy(limitKey, false);
        setRequiredBy(currencyKey, false);
        setRequiredBy(limitTextKey, false);
        setRequiredBy(expiryKey, false);
        setRequiredBy(expiryTextKey, false);
        setRequiredBy(trancheKey, false);
        setRequiredBy(iconKey, false);
        setRequiredBy(flagsKey, false);
    }

    @Override
    protected final Action createRow() {
        return new ZeroBasedRecord();
    }
}
