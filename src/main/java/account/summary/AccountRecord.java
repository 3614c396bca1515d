package account.summary;

import app.resources.DataRecord;

import app.offline.SlotArray;

public final class AccountRecord extends DataRecord
{
    private int count;
    private String label;
    private String code;

    @Override
    public final String getKey()
    {
        // The key is the decimal text of the count, so two records with the same count share a
        // key.
        return String.valueOf(count);
    }

    @Override
    public final void apply(SlotArray slots)
    {
        // Fields are read in slot order 0..2; each readValue call passes the current value as the
        // fallback for an absent slot.
        count = (Integer) readValue(slots, AccountGroup.countKey, count);
        label = (String) readValue(slots, AccountGroup.activeKey, label);
        code  = (String) readValue(slots, AccountGroup.hiddenKey, code);
    }

    public final int getCount()  { return this.count; }
    public final String getLabel() { return this.label; }
    public final String getCode() { return this.code; }
}
