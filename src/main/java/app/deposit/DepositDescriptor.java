/*
 * Describes the nine-column rows of the list named "THI". Each static converter is bound to one
 * column index, and the constructor marks which columns are required. createRow supplies the
 * PositionRecord whose apply reads values back through these same converters.
 */
package app.deposit;

import app.offline.Action;
import app.screenregistry.FilterableList;
import converters.DateConverter;
import converters.DoubleConverter;
import converters.StringConverter;

public final class DepositDescriptor extends FilterableList {

    /**
     * Column indices run from 0 to 8 with no gaps. PositionRecord.apply refers to these fields
     * directly, so changing an index changes which slot each record field reads.
     */
    public static final StringConverter idKey = new StringConverter(0);
    public static final StringConverter nameKey = new StringConverter(1);
    public static final DoubleConverter quantityKey = new DoubleConverter(2);
    public static final StringConverter currencyKey = new StringConverter(3);
    public static final StringConverter exchangeKey = new StringConverter(4);
    public static final DoubleConverter priceKey = new DoubleConverter(5);
    public static final DateConverter updatedKey = new DateConverter(6);
    public static final StringConverter memoKey = new StringConverter(7);
    public static final DoubleConverter rateKey = new DoubleConverter(8);

    public DepositDescriptor() {
        // The 9 equals the number of converters. idKey is passed as the key column, and its value
        // is what PositionRecord.getKey returns.
        super("THI", 9, idKey);
        // Only id, name, price and updated are marked required; the other five columns are
        // optional.
        setRequiredBy(idKey, true);
        setRequiredBy(nameKey, true);
        setRequiredBy(quantityKey, false);
        setRequiredBy(currencyKey, false);
        setRequiredBy(exchangeKey, false);
        setRequiredBy(priceKey, true);
        setRequiredBy(updatedKey, true);
        setRequiredBy(memoKey, false);
        setRequiredBy(rateKey, false);
    }

    @Override
    protected final Action createRow() {
        return new PositionRecord();
    }

}
