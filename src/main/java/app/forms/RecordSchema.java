/*
 * Declares the 13-column "HHI" list, with indexes 0–12, whose rows become RecordValues. NAME is
 * the lookup key and also what RecordValues.getKey returns. NAME, CODE, TOTAL and DATE are
 * required and the rest are optional.
 */
package app.forms;

import app.offline.Action;
import app.screenregistry.FilterableList;
import app.forex.model.TradeSide;
import converters.DateConverter;
import converters.DoubleConverter;
import converters.EnumConverter;
import converters.StringConverter;

public final class RecordSchema extends FilterableList {
    public static final StringConverter NAME = new StringConverter(0);
    public static final StringConverter CODE = new StringConverter(1);
    /**
     * AMOUNT, RATE and TOTAL are read into primitive double fields, so RecordValues unboxes
     * whatever readValue returns for them.
     */
    public static final DoubleConverter AMOUNT = new DoubleConverter(2);
    public static final StringConverter CURRENCY = new StringConverter(3);
    public static final DoubleConverter RATE = new DoubleConverter(4);
    public static final StringConverter DESCRIPTION = new StringConverter(5);
    public static final DoubleConverter TOTAL = new DoubleConverter(6);
    public static final DateConverter DATE = new DateConverter(7);
    public static final StringConverter REFERENCE = new StringConverter(8);
    public static final StringConverter ACCOUNT = new StringConverter(9);
    public static final DateConverter DUE_DATE = new DateConverter(10);
    public static final StringConverter NOTE = new StringConverter(11);
    /**
     * Column 12 converts to the TradeSide enum and is stored in RecordValues.attachment.
     */
    public static final EnumConverter ATTACHMENT = new EnumConverter(12, TradeSide.class);

    public RecordSchema() {
        // The count 13 sits one above the highest index, 12, so a column added at the end needs a
        // higher count here.
        super("HHI", 13, NAME);
        setRequiredBy(NAME, true);
        setRequiredBy(CODE, true);
        setRequiredBy(AMOUNT, false);
        setRequiredBy(CURRENCY, false);
        setRequiredBy(RATE, false);
        setRequiredBy(DESCRIPTION, false);
        setRequiredBy(TOTAL, true);
        setRequiredBy(DATE, true);
        setRequiredBy(REFERENCE, false);
        setRequiredBy(ACCOUNT, false);
        setRequiredBy(DUE_DATE, false);
        setRequiredBy(NOTE, false);
        setRequiredBy(ATTACHMENT, false);
    }

    @Override
    protected final Action createRow() {
        return new RecordValues();
    }
}
