/*
 * Declares the "TPP" list keyed by idKey, whose rows become TppRecord through createRow;
 * TppRecord.apply sends the parent slot to setKey and reads the rest, including four day/date
 * pairs, of which only pair A is required.
 */
package product.tp;

import app.offline.Action;

import app.screenregistry.FilterableList;

import converters.DateConverter;
import converters.IntegerConverter;
import converters.StringConverter;
import converters.TypedConverter;

/**
 * Column layout of the "TPP" list: fourteen slots, indexes 0 to 13; the last holds the pair's flags.
 */
public final class TppSchema extends FilterableList {
    public static final StringConverter idKey = new StringConverter(0); // Key
    public static final StringConverter parentKey = new StringConverter(1);
    public static final StringConverter nameKey = new StringConverter(2);
    public static final StringConverter codeKey = new StringConverter(3);
    public static final IntegerConverter spotIdKey = new IntegerConverter(4);
    /**
     * Each pair puts its day at an odd index and its date at the next even one: A at 5 and 6, B at
     * 7 and 8, C at 9 and 10, D at 11 and 12.
     */
    public static final IntegerConverter dayAKey = new IntegerConverter(5);
    public static final DateConverter dateAKey = new DateConverter(6);
    public static final IntegerConverter dayBKey = new IntegerConverter(7);
    public static final DateConverter dateBKey = new DateConverter(8);
    public static final IntegerConverter dayCKey = new IntegerConverter(9);
    public static final DateConverter dateCKey = new DateConverter(10);
    public static final IntegerConverter dayDKey = new IntegerConverter(11);
    public static final DateConverter dateDKey = new DateConverter(12);
    /**
     * TppRecord casts this slot's value to LongBitSet.
     */
    public static final TypedConverter flagsKey = new TypedConverter(13);

    public TppSchema() {
        // The column count of 14 must equal the number of keys declared above.
        super("TPP", 14, idKey);
        setRequiredBy(idKey, true);
        setRequiredBy(parentKey, true);
        setRequiredBy(nameKey, true);
        setRequiredBy(codeKey, true);
        setRequiredBy(spotIdKey, true);
        setRequiredBy(dayAKey, true);
        setRequiredBy(dateAKey, true);
        // Pairs B to D are optional; TppRecord.filterSpots uses such a pair only while its date is
        // set, so a day with no date is ignored.
        setRequiredBy(dayBKey, false);
        setRequiredBy(dateBKey, false);
        setRequiredBy(dayCKey, false);
        setRequiredBy(dateCKey, false);
        setRequiredBy(dayDKey, false);
        setRequiredBy(dateDKey, false);
        setRequiredBy(flagsKey, false);
    }

    @Override
    protected final Action createRow() {
        return new TppRecord();
    }
}
