package app.iwp;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.DoubleConverter;
import converters.StringConverter;
import converters.TypedConverter;

/**
 * Column layout of the "IWP" table: the investment products of one product group, keyed by the
 * product code.
 */
public final class IwpRegistry extends FilterableList {
    /**
     * Column indexes 0 to 5 fit the column count of 6 given to the constructor; the code column
     * keys the rows.
     */
    public static final StringConverter codeKey = new StringConverter(0);
    public static final StringConverter idKey = new StringConverter(1);
    public static final StringConverter labelKey = new StringConverter(2);
    public static final StringConverter currencyKey = new StringConverter(3);
    public static final DoubleConverter amountKey = new DoubleConverter(4);
    public static final TypedConverter flagsKey = new TypedConverter(5);

    public IwpRegistry() {
        super("IWP", 6, codeKey);
        setRequiredBy(codeKey, true);
        setRequiredBy(idKey, true);
        setRequiredBy(labelKey, true);
        setRequiredBy(currencyKey, true);
        // Amount and flags may be missing, which is why IwpData copes with a NaN amount and null
        // flags.
        setRequiredBy(amountKey, false);
        setRequiredBy(flagsKey, false);
    }

    @Override
    protected final Action createRow() {
        return new IwpData();
    }
}
