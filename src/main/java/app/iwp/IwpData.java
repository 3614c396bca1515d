package app.iwp;

import app.offline.SlotArray;
import app.resources.DataRecord;

import codec.LongBitSet;

/**
 * Record for one "IWP" row: an investment product with its balance, in the currency held by the
 * status column.
 */
public final class IwpData extends DataRecord {
    private String code;
    private String label;
    private String status;
    /**
     * NaN until a row supplies an amount; the amount column is optional in IwpRegistry, so NaN
     * means none was given.
     */
    private double amount = Double.NaN;
    private LongBitSet flags;

    @Override
    public final String getKey() {
        return this.code;
    }

    @Override
    public final void apply(SlotArray slots) {
        this.code = (String) readValue(slots, IwpRegistry.codeKey, this.code);
        // The id column is stored through setKey, apart from the code that getKey returns.
        setKey((String) readValue(slots, IwpRegistry.idKey, getSecondaryKey()));
        this.label = (String) readValue(slots, IwpRegistry.labelKey, this.label);
        this.status = (String) readValue(slots, IwpRegistry.currencyKey, this.status);
        this.amount = (Double) readValue(slots, IwpRegistry.amountKey, this.amount);
        this.flags = (LongBitSet) readValue(slots, IwpRegistry.flagsKey, this.flags);
    }

    @Override
    public final boolean hasFlag(int flag) {
        // Flags are optional, so a row without them reports every flag as unset.
        return (this.flags != null) && this.flags.getBit(flag);
    }

    public final String getCode() {
        return this.code;
    }

    public final String getLabel() {
        return this.label;
    }

    /**
     * @return currency code of the balance
     */
    public final String getStatus() {
        return this.status;
    }

    public final double getAmount() {
        return this.amount;
    }
}
