/*
 * Describes the thirteen-column "BDT" trade table and makes a TradeRecord for each row. The
 * converters bind slots to strings, a date, integers for quantity and lot count, a double for the
 * price, enums over TradeType, RealizationState and ConnectType, and a typed flags column. The
 * constructor hands the name, slot count and reference key to FilterableList and then marks each
 * column required or optional; TradeRecord.apply reads through the same converters.
 */
package app.trade;

import app.screenregistry.FilterableList;

import app.offline.Action;

import converters.DateConverter;
import converters.DoubleConverter;
import converters.EnumConverter;
import converters.IntegerConverter;
import converters.StringConverter;
import converters.TypedConverter;
import draneNex.ConnectType;

/**
 * Column layout of the "BDT" table: 13 slots, numbered 0 to 12, keyed by the reference.
 */
public final class TradeDescriptor extends FilterableList {
    /**
     * The three enum keys are set in the static block at slots 3, 9 and 11. These are the gaps
     * left among the inline-initialized columns 0, 1, 2, 4 to 8, 10 and 12.
     */
    public static final EnumConverter realizationKey;
    public static final EnumConverter settlementKey;
    public static final EnumConverter typeKey;
    public static final StringConverter referenceKey = new StringConverter(0);
    public static final StringConverter identifierKey = new StringConverter(1);
    public static final StringConverter accountKey = new StringConverter(2);
    public static final DateConverter tradeDateKey = new DateConverter(4);
    public static final StringConverter counterpartyKey = new StringConverter(5);
    public static final IntegerConverter quantityKey = new IntegerConverter(6);
    public static final IntegerConverter lotCountKey = new IntegerConverter(7);
    public static final DoubleConverter priceKey = new DoubleConverter(8, 2);
    public static final StringConverter noteKey = new StringConverter(10);
    public static final TypedConverter flagsKey = new TypedConverter(12);

    static {
        EnumConverter enumConverter = new EnumConverter(3, TradeType.class);
        typeKey = enumConverter;
        EnumConverter enumConverter2 = new EnumConverter(9, RealizationState.class);
        realizationKey = enumConverter2;
        EnumConverter enumConverter3 = new EnumConverter(11, ConnectType.class);
        settlementKey = enumConverter3;
    }

    public TradeDescriptor() {
        // The slot count 13 must cover the highest slot index, 12; adding a column means raising
        // it.
        super("BDT", 13, referenceKey);
        // Five columns are required: the reference, identifier, account, type and settlement. The
        // others are marked optional.
        setRequiredBy(referenceKey, true);
        setRequiredBy(identifierKey, true);
        setRequiredBy(accountKey, true);
        setRequiredBy(typeKey, true);
        setRequiredBy(tradeDateKey, false);
        setRequiredBy(counterpartyKey, false);
        setRequiredBy(quantityKey, false);
        setRequiredBy(lotCountKey, false);
        setRequiredBy(priceKey, false);
        setRequiredBy(realizationKey, false);
        setRequiredBy(noteKey, false);
        setRequiredBy(settlementKey, true);
        setRequiredBy(flagsKey, false);
    }

    /**
     * Supplies a new TradeRecord on each call; that record's apply reads the columns declared
     * above.
     */
    @Override
    protected final Action createRow() {
        return new TradeRecord();
    }
}
