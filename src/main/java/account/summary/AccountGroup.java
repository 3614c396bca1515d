/*
 * List group coded "MSS" with three slots whose rows are AccountRecord instances; buildIdList
 * turns the rows' count values into one bit set.
 */
package account.summary;

import app.screenregistry.FilterableList;

import codec.LongBitSet;

import app.offline.Action;

import converters.IntegerConverter;
import converters.StringConverter;

public final class AccountGroup extends FilterableList
{
    public static final IntegerConverter countKey  = new IntegerConverter(0);
    public static final StringConverter activeKey  = new StringConverter(1);
    public static final StringConverter hiddenKey = new StringConverter(2);

    public AccountGroup()
    {
        super("MSS", 3, -1);
        setRequiredBy(countKey, true);
        setRequiredBy(activeKey, true);
        setRequiredBy(hiddenKey, false);
    }

    @Override
    protected final Action createRow()
    {
        return new AccountRecord();
    }

      /** Sets one bit per record, at the position given by the record's count. */
    public final LongBitSet buildIdList()
    {
        LongBitSet bits = new LongBitSet("0");
        for (int i = 0; i < size(); i++) {
            // Records with equal counts set the same bit, so counts 3, 5, 3 give bits 3 and 5
            // only; with no rows the set is returned as constructed. The cast holds because
            // createRow here returns AccountRecord.
            bits.setBit(((AccountRecord) getRow(i)).getCount(), true);
        }
        return bits;
    }
}
