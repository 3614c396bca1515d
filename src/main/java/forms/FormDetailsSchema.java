package forms;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.DateConverter;
import converters.DoubleConverter;
import converters.StringConverter;

/**
 * Column layout of the "SFD" table: the quoted transaction, keyed by its reference.
 */
public final class FormDetailsSchema extends FilterableList {
    /**
     * Indexes 0 to 10 are the column positions; they must match the count of 11 passed to super.
     */
    public static final StringConverter referenceKey = new StringConverter(0);
    public static final DoubleConverter rateKey = new DoubleConverter(1);
    public static final StringConverter pairKey = new StringConverter(2);
    public static final DateConverter dateKey = new DateConverter(3);
    public static final DoubleConverter purchasedAmountKey = new DoubleConverter(4);
    public static final StringConverter purchasedCurrencyKey = new StringConverter(5);
    public static final StringConverter creditedAccountKey = new StringConverter(6);
    public static final StringConverter directionKey = new StringConverter(7);
    public static final DoubleConverter soldAmountKey = new DoubleConverter(8);
    public static final StringConverter soldCurrencyKey = new StringConverter(9);
    public static final StringConverter debitedAccountKey = new StringConverter(10);

    public FormDetailsSchema() {
        // Keyed by referenceKey, the value that FormDetails.getKey returns.
        super("SFD", 11, referenceKey);
        setRequiredBy(referenceKey, true);
        setRequiredBy(rateKey, true);
        setRequiredBy(pairKey, true);
        setRequiredBy(dateKey, true);
        setRequiredBy(purchasedAmountKey, true);
        setRequiredBy(purchasedCurrencyKey, true);
        // Only the credited account, the direction and the debited account may be absent; the
        // other eight columns are required.
        setRequiredBy(creditedAccountKey, false);
        setRequiredBy(directionKey, false);
        setRequiredBy(soldAmountKey, true);
        setRequiredBy(soldCurrencyKey, true);
        setRequiredBy(debitedAccountKey, false);
    }

    @Override
    protected final Action createRow() {
        return new FormDetails();
    }
}
