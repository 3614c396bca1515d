/*
 * Describes the fifteen-column "OBT" table and turns each of its rows into a BalanceRecord. Each
 * public static converter binds one column index to a value type: strings for codes and text, a
 * double for the balance, dates for opening and closing, an enum over TransferType for the term,
 * and a typed converter for the flags. The constructor passes the table name, slot count and key
 * converter to FilterableList, then marks each column required or optional. BalanceRecord.apply
 * reads the same converters back.
 */
package app.balance;

import app.screenregistry.FilterableList;

import app.offline.Action;

import app.payments.TransferType;
import converters.DateConverter;
import converters.DoubleConverter;
import converters.EnumConverter;
import converters.StringConverter;
import converters.TypedConverter;

/**
 * Column layout of the "OBT" table: 15 slots, numbered 0 to 14, keyed by the code in slot 0.
 */
public final class BalanceDescriptor extends FilterableList {
    /**
     * These four keys have no initializers and are assigned in the static block below, at slots 7,
     * 12, 11 and 13; slot 7 falls between the string columns at 6 and 8.
     */
    public static final DoubleConverter balanceKey;
    public static final DateConverter closeDateKey;
    public static final DateConverter openDateKey;
    public static final EnumConverter termKey;
    public static final StringConverter codeKey = new StringConverter(0);
    public static final StringConverter identifierKey = new StringConverter(1);
    public static final StringConverter descriptionKey = new StringConverter(2);
    public static final StringConverter accountNumberKey = new StringConverter(3);
    public static final StringConverter branchKey = new StringConverter(4);
    public static final StringConverter currencyKey = new StringConverter(5);
    public static final StringConverter accountTypeKey = new StringConverter(6);
    public static final StringConverter subtypeKey = new StringConverter(8);
    public static final StringConverter categoryKey = new StringConverter(9);
    public static final StringConverter labelKey = new StringConverter(10);
    public static final TypedConverter flagsKey = new TypedConverter(14);

    static {
        // Static initializers run in source order, so this block runs after the inline keys above;
        // class initialization finishes before any constructor call uses a key.
        DoubleConverter doubleConverter = new DoubleConverter(7);
        balanceKey = doubleConverter;
        DateConverter dateConverter = new DateConverter(11);
        openDateKey = dateConverter;
        DateConverter dateConverter2 = new DateConverter(12);
        closeDateKey = dateConverter2;
        EnumConverter enumConverter = new EnumConverter(13, TransferType.class);
        termKey = enumConverter;
    }

    public BalanceDescriptor() {
        // 15 must stay above the highest slot index, 14.
        super("OBT", 15, codeKey);
        // Only the code, the identifier and the category are required; every other column is
        // marked optional.
        setRequiredBy(codeKey, true);
        setRequiredBy(identifierKey, true);
        setRequiredBy(descriptionKey, false);
        setRequiredBy(accountNumberKey, false);
        setRequiredBy(branchKey, false);
        setRequiredBy(currencyKey, false);
        setRequiredBy(accountTypeKey, false);
        setRequiredBy(balanceKey, false);
        setRequiredBy(subtypeKey, false);
        setRequiredBy(categoryKey, true);
        setRequiredBy(labelKey, false);
        setRequiredBy(openDateKey, false);
        setRequiredBy(closeDateKey, false);
        setRequiredBy(termKey, false);
        setRequiredBy(flagsKey, false);
    }

    /**
     * Supplies a new BalanceRecord on each call; that record's apply reads the columns declared
     * above.
     */
    @Override
    protected final Action createRow() {
        return new BalanceRecord();
    }
}
