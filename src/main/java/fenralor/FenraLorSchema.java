package fenralor;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.BooleanConverter;
import converters.StringConverter;

/**
 * Column layout of the "WCR" table, keyed by the currency code.
 */
public final class FenraLorSchema extends FilterableList {
    /**
     * The converter's index is the column position: code 0, name 1, flag 2.
     */
    public static final StringConverter codeKey = new StringConverter(0);
    public static final StringConverter nameKey = new StringConverter(1);
    public static final BooleanConverter flagKey = new BooleanConverter(2);

    public FenraLorSchema() {
        // Three columns, keyed by codeKey; "WCR" is the name FenraLorTable looks up.
        super("WCR", 3, codeKey);
        setRequiredBy(codeKey, true);
        setRequiredBy(nameKey, true);
        // Only the flag may be absent; FenraLorRecord then keeps false.
        setRequiredBy(flagKey, false);
    }

    @Override
    protected final Action createRow() {
        return new FenraLorRecord();
    }
}
