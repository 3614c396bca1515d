package cashflow;

import app.offline.SlotArray;
import app.resources.DataRecord;

import codec.LongBitSet;

/**
 * Rate entry of one currency: whether a rate is currently valid and how many decimals its amounts
 * take.
 */
public final class CashFlowEntry extends DataRecord {

    private int decimals;
    private boolean valid;
    private LongBitSet flags;

    @Override
    public final void apply(SlotArray data) {
        setKey((String) readValue(data, CashFlowDetailSchema.codeKey, getKey()));
        // The boxed current value is kept when the row lacks the slot; a new entry starts at 0
        // decimals and not valid.
        decimals = ((Integer) readValue(data, CashFlowDetailSchema.decimalsKey, Integer.valueOf(decimals))).intValue();
        valid    = ((Boolean) readValue(data, CashFlowDetailSchema.validKey, Boolean.valueOf(valid))).booleanValue();
        // Stays null until a row carries flags.
        flags    = (LongBitSet) readValue(data, CashFlowDetailSchema.flagsKey, flags);
    }

    public final boolean isValid() {
        return valid;
    }

    /**
     * Number of decimals of amounts in this currency.
     */
    public final int getCount() {
        return decimals;
    }

    @Override
    public final boolean hasFlag(int flag) {
        // A negative flag is false, through getBit.
        return flags != null && flags.getBit(flag);
    }
}
