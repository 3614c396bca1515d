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
 * Twenty order columns; names here are paired one slot off with OrderRecord fields, so change both
 * files together.
 */
public final class OrderSchema extends FilterableList {
    public static final StringConverter ORDER_NUMBER = new StringConverter(0);
    /**
     * Read by OrderRecord.load as the record key via getType.
     */
    public static final HexIntegerConverter CUSTOMER_NAME = new HexIntegerConverter(1);
    public static final StringConverter PAYER_NAME = new StringConverter(2);
    public static final StringConverter PAYER_ACCOUNT = new StringConverter(3);
    public static final StringConverter RECEIVER_NAME = new StringConverter(4);
    public static final StringConverter RECEIVER_ACCOUNT = new StringConverter(5);
    public static final StringConverter AMOUNT = new StringConverter(6);
    public static final DoubleConverter CURRENCY = new DoubleConverter(7);
    public static final StringConverter PURPOSE = new StringConverter(8);
    public static final StringConverter COMMENT = new StringConverter(9);
    public static final StringConverter CREATED_AT = new StringConverter(10);
    public static final DateConverter EXECUTED_AT = new DateConverter(11);
    public static final DateConverter TRANSFER_TYPE = new DateConverter(12);
    public static final EnumConverter STATUS = new EnumConverter(13, TransferType.class);
    /**
     * Despite the name, this column holds an OrderStatus value.
     */
    public static final EnumConverter BANK_CODE = new EnumConverter(14, OrderStatus.class);
    public static final StringConverter BANK_NAME = new StringConverter(15);
    public static final StringConverter SWIFT = new StringConverter(16);
    public static final StringConverter PRIORITY = new StringConverter(17);
    public static final IntegerConverter TAG = new IntegerConverter(18);
    public static final StringConverter ARCHIVED = new StringConverter(19);
    public static final TypedConverter flagsKey = new TypedConverter(20);

    public OrderSchema() {
        // Column count 21 covers indexes 0 to 20; ORDER_NUMBER is the lookup key.
        super("ZOT", 21, ORDER_NUMBER);
        setRequiredBy(ORDER_NUMBER, true);
        setRequiredBy(CUSTOMER_NAME, true);
        // PAYER_NAME is not registered as a column, though OrderRecord reads it.
        setRequiredBy(PAYER_ACCOUNT, false);
        setRequiredBy(RECEIVER_NAME, false);
        setRequiredBy(RECEIVER_ACCOUNT, false);
        setRequiredBy(AMOUNT, false);
        setRequiredBy(CURRENCY, false);
        setRequiredBy(PURPOSE, false);
        setRequiredBy(COMMENT, true);
        setRequiredBy(CREATED_AT, false);
        setRequiredBy(EXECUTED_AT, false);
        setRequiredBy(TRANSFER_TYPE, false);
        setRequiredBy(STATUS, false);
        setRequiredBy(BANK_CODE, true);
        setRequiredBy(BANK_NAME, false);
        setRequiredBy(SWIFT, false);
        setRequiredBy(PRIORITY, false);
        setRequiredBy(TAG, false);
        setRequiredBy(ARCHIVED, false);
        setRequiredBy(flagsKey, false);
    }

    @Override
    protected final Action createRow() {
        return new OrderRecord();
    }
}
