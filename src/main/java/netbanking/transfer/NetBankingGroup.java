/*
 * List group coded "NBA" with five required slots (code, name, amount, rate, currency) whose rows
 * are NetBankingRecord.
 */
package netbanking.transfer;

import app.screenregistry.FilterableList;

import app.offline.Action;

import converters.DoubleConverter;
import converters.StringConverter;

public final class NetBankingGroup extends FilterableList
{
    public static final StringConverter codeKey = new StringConverter(0);
    public static final StringConverter nameKey = new StringConverter(1);
    public static final DoubleConverter amountKey = new DoubleConverter(2);
    public static final DoubleConverter rateKey = new DoubleConverter(3);
    public static final StringConverter currencyKey = new StringConverter(4);

    public NetBankingGroup()
    {
        // codeKey is passed as the group's key converter, whereas NetBankingRecord.getKey returns
        // the currency from slot 4, so the two keys are taken from different slots.
        super("NBA", 5, codeKey);
        setRequiredBy(codeKey, true);
        setRequiredBy(nameKey, true);
        setRequiredBy(amountKey, true);
        setRequiredBy(rateKey, true);
        setRequiredBy(currencyKey, true);
    }

    @Override
    protected final Action createRow()
    {
        return new NetBankingRecord();
    }
}
