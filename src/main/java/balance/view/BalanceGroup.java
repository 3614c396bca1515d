/*
 * Table coded "BAL" holding BalanceRecord rows, keyed by the idKey converter on slot 0; slots 1
 * and 2 carry doubles, and only the balance slot is optional.
 */
package balance.view;

import app.offline.Action;
import app.offline.DataTable;

import converters.DoubleConverter;
import converters.StringConverter;

public final class BalanceGroup extends DataTable
{
    public static final StringConverter idKey = new StringConverter(0);
    public static final DoubleConverter amountKey = new DoubleConverter(1);
    public static final DoubleConverter balanceKey  = new DoubleConverter(2);

    public BalanceGroup()
    {
        super("BAL", 3, idKey);
        setRequiredBy(idKey, true);
        setRequiredBy(amountKey, true);
        setRequiredBy(balanceKey, false);
    }

    public final BalanceRecord getRecord(int index)
    {
        // The cast is valid because createRow in this class returns BalanceRecord.
        return (BalanceRecord) getRow(index);
    }

    @Override
    protected final Action createRow()
    {
        return new BalanceRecord();
    }
}
