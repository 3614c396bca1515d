/*
 * Declares the "ZOT" order list: 21 converters over slot indexes 0–20, which OrderRecord.apply
 * reads into its fields. ORDER_NUMBER, KEY, OPERATION and STATUS are marked required, and the
 * other registered columns are optional. createRow makes every row an OrderRecord.
 */
package app.orders;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.DateConverter;
import converters.DoubleConverter;
import converters.EnumConverter;
import converters.HexIntegerConverter;
import converters.IntegerConverter;
import converters.StringConverter;
import converters.TypedConverter;

/**
 * Twenty order columns.
 */
public final class OrderSchema extends FilterableList {
    /**
     * Index 0 holds the order number, which OrderRecord.getKey returns.
     */
    public static final StringConverter ORDER_NUMBER = new StringConverter(0);
    /**
     * Read by OrderRecord.apply as the record key via getType.
     */
    public static final HexIntegerConverter KEY = new HexIntegerConverter(1);
    public static final StringConverter ORDER_NAME = new StringConverter(2);
    public static final StringConverter PAYER_NAME = new StringConverter(3);
    public static final StringConverter PAYER_ACCOUNT = new StringConverter(4);
    public static final StringConverter RECEIVER_NAME = new StringConverter(5);
    public static final StringConverter RECEIVER_ACCOUNT = new StringConverter(6);
    public static final DoubleConverter AMOUNT = new DoubleConverter(7);
    public static final StringConverter CURRENCY = new StringConverter(8);
    public static final StringConverter OPERATION = new StringConverter(9);
    public static final StringConverter STATUS_TEXT = new StringConverter(10);
    public static final DateConverter CREATED_AT = new DateConverter(11);
    public static final DateConverter EXECUTED_AT = new DateConverter(12);
    /**
     * Slot 13 converts to TransferType and slot 14 converts to OrderStatus, and OrderRecord casts
     * the results to those enums.
     */
    public static final EnumConverter TRANSFER_TYPE = new EnumConverter(13, TransferType.class);
    public static final EnumConverter STATUS = new EnumConverter(14, OrderStatus.class);
    public static final StringConverter BANK_CODE = new StringConverter(15);
    public static final StringConverter BANK_NAME = new StringConverter(16);
    public static final StringConverter SWIFT = new StringConverter(17);
    /**
     * OrderRecord unboxes this optional column into an int field.
     */
    public static final IntegerConverter PRIORITY = new IntegerConverter(18);
    public static final StringConverter TAG = new StringConverter(19);
    /**
     * This is the highest index, 20, and OrderRecord casts its value to LongBitSet. A column added
     * after it needs a higher count in the super call.
     */
    public static final TypedConverter flagsKey = new TypedConverter(20);

    public OrderSchema() {
        // Column count 21 covers indexes 0 to 20; ORDER_NUMBER is the lookup key.
        super("ZOT", 21, ORDER_NUMBER);
        // ORDER_NUMBER and KEY both feed keys in OrderRecord, and both are required.
        setRequiredBy(ORDER_NUMBER, true);
        setRequiredBy(KEY, true);
        // ORDER_NAME is not registered as a column, though OrderRecord reads it.
        setRequiredBy(PAYER_NAME, false);
        setRequiredBy(PAYER_ACCOUNT, false);
        setRequiredBy(RECEIVER_NAME, false);
        setRequiredBy(RECEIVER_ACCOUNT, false);
        setRequiredBy(AMOUNT, false);
        setRequiredBy(CURRENCY, false);
        // OPERATION and STATUS are the only required columns after KEY.
        setRequiredBy(OPERATION, true);
        setRequiredBy(STATUS_TEXT, false);
        setRequiredBy(CREATED_AT, false);
        setRequiredBy(EXECUTED_AT, false);
        setRequiredBy(TRANSFER_TYPE, false);
        setRequiredBy(STATUS, true);
        setRequiredBy(BANK_CODE, false);
        setRequiredBy(BANK_NAME, false);
        setRequiredBy(SWIFT, false);
        setRequiredBy(PRIORITY, false);
        setRequiredBy(TAG, false);
        setRequiredBy(flagsKey, false);
    }

    @Override
    protected final Action createRow() {
        return new OrderRecord();
    }
}
