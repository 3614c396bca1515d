package app.credit;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.DateConverter;
import converters.DoubleConverter;
import converters.StringConverter;
import converters.TypedConverter;

/**
 * Column layout of the "CRD" table, one row per credit of the customer, keyed by the credit's
 * name (its id).
 */
public final class CreditFields extends FilterableList {
    /**
     * Converter indexes are the column positions 0 to 7 and must stay within the column count 8
     * passed below.
     */
    public static final StringConverter nameKey = new StringConverter(0);
    public static final StringConverter codeKey = new StringConverter(1);
    public static final StringConverter currencyKey = new StringConverter(2);
    public static final DoubleConverter feeKey = new DoubleConverter(3);
    public static final DoubleConverter limitKey = new DoubleConverter(4);
    public static final DateConverter expiryKey = new DateConverter(5);
    public static final TypedConverter flagsKey = new TypedConverter(6);
    public static final StringConverter secondaryKey = new StringConverter(7);

    public CreditFields() {
        // Eight columns, keyed by the name column, so a row's key is the credit name that
        // CreditData.getKey returns.
        super("CRD", 8, nameKey);
        // Name, code and currency are required; the other five columns may be missing from a row.
        setRequiredBy(nameKey, true);
        setRequiredBy(codeKey, true);
        setRequiredBy(currencyKey, true);
        setRequiredBy(feeKey, false);
        setRequiredBy(limitKey, false);
        setRequiredBy(expiryKey, false);
        setRequiredBy(flagsKey, false);
        setRequiredBy(secondaryKey, false);
    }

    @Override
    protected final Action createRow() {
        return new CreditData();
    }
}
