/*
 * List group coded "NBI" with three required slots, two doubles and one string, whose rows are
 * NetBankingDetailRecord.
 */
package netbanking.transfer;

import app.screenregistry.FilterableList;

import app.offline.Action;

import converters.DoubleConverter;
import converters.StringConverter;

public final class NetBankingDetailGroup extends FilterableList
{
    public static final DoubleConverter totalKey = new DoubleConverter(0);
    public static final DoubleConverter countKey  = new DoubleConverter(1);
    public static final StringConverter itemsKey = new StringConverter(2);

    public NetBankingDetailGroup()
    {
        super("NBI", 3, -1);
        setRequiredBy(totalKey, true);
        setRequiredBy(countKey, true);
        setRequiredBy(itemsKey, true);
    }

    @Override
    protected final Action createRow()
    {
        return new NetBankingDetailRecord();
    }

    /**
     * Returns null instead of reading row 0 when the group is empty, so
     * NetBankingSection.getFirstDetail can yield null.
     */
    public final NetBankingDetailRecord getFirstItem() { return (size() > 0) ? (NetBankingDetailRecord) getRow(0) : null; }
}
