package cashflow;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.BooleanConverter;
import converters.IntegerConverter;
import converters.StringConverter;
import converters.TypedConverter;

/**
 * List "CFD" of CashFlowEntry rows, keyed by the currency code, so a later row for the same code
 * updates the earlier one.
 */
public final class CashFlowDetailSchema extends FilterableList {

    /**
     * Numbers are column positions in a row, 0 to 3, matching the column count 4 passed to super.
     */
    public static final StringConverter  codeKey     = new StringConverter(0);
    public static final IntegerConverter decimalsKey = new IntegerConverter(1);
    public static final BooleanConverter validKey    = new BooleanConverter(2);
    /**
     * CashFlowEntry casts this slot's value to LongBitSet.
     */
    public static final TypedConverter   flagsKey    = new TypedConverter(3);

    public CashFlowDetailSchema() {
        // Four columns, 0 to 3; a row without flags has none of them.
        super("CFD", 4, codeKey);
        setRequiredBy(codeKey,     true);
        setRequiredBy(decimalsKey, true);
        setRequiredBy(validKey,    true);
        setRequiredBy(flagsKey,    false);
    }

    @Override
    protected final Action createRow() {
        // A fresh row for each new key; apply then fills it slot by slot.
        return new CashFlowEntry();
    }
}
