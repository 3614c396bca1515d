/*
 * Describes the twelve-column deposit list and builds a DepositItem for each row. The public
 * converters are the shared keys through which DepositItem.apply pulls typed values out of a row's
 * SlotArray. Only name, code and amount are marked required; the other nine columns are optional.
 */
package deposit;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.DateConverter;
import converters.DoubleConverter;
import converters.StringConverter;
import converters.TypedConverter;
import converters.WrapperConverter;

/**
 * Column layout of the "DPL" list: twelve slots, indices 0 to 11, keyed by nameKey.
 */
public final class DepositDescriptor extends FilterableList {
    /**
     * Each converter carries its slot index and fixes the Java type read from that slot: strings,
     * doubles, dates, a wrapper yielding FormattedString, and a typed converter yielding
     * LongBitSet, as the casts in DepositItem show.
     */
    public static final StringConverter nameKey = new StringConverter(0);
    public static final StringConverter codeKey = new StringConverter(1);
    public static final StringConverter amountKey = new StringConverter(2);
    public static final DoubleConverter currencyKey = new DoubleConverter(3);
    public static final StringConverter rateKey = new StringConverter(4);
    public static final DoubleConverter dateKey = new DoubleConverter(5);
    public static final DateConverter noteKey = new DateConverter(6);
    public static final StringConverter typeKey = new StringConverter(7);
    public static final WrapperConverter stateKey = new WrapperConverter(8);
    public static final DateConverter startDateKey = new DateConverter(9);
    public static final DateConverter endDateKey = new DateConverter(10);
    public static final TypedConverter flagsKey = new TypedConverter(11);

    public DepositDescriptor() {
        // 12 must equal the number of slots declared above.
        super("DPL", 12, nameKey);
        setRequiredBy(nameKey, true);
        setRequiredBy(codeKey, true);
        setRequiredBy(amountKey, true);
        setRequiredBy(currencyKey, false);
        setRequiredBy(rateKey, false);
        setRequiredBy(dateKey, false);
        setRequiredBy(noteKey, false);
        setRequiredBy(typeKey, false);
        setRequiredBy(stateKey, false);
        setRequiredBy(startDateKey, false);
        setRequiredBy(endDateKey, false);
        setRequiredBy(flagsKey, false);
    }

    @Override
    protected Action createRow() {
        return new DepositItem();
    }
}
