package app.credit;

import app.config4.CurrencyRegistry;
import app.offline.SlotArray;
import app.resources.DataRecord;

import codec.LongBitSet;

import java.util.Date;

/**
 * Record for one "CRD" row: a credit with its next instalment (fee and date) and its current
 * debt (limit). Amounts stay NaN until a value is loaded.
 */
public final class CreditData extends DataRecord {
    private String name;
    private String code;
    private String currency;
    /**
     * NaN rather than zero marks an amount that was never sent, so a real zero fee is told apart
     * from a missing one.
     */
    private double fee = Double.NaN;
    private double limit = Double.NaN;
    private Date expiry;
    private LongBitSet flags;
    // Fraction digits of the currency, resolved from the currency registry
    private int scale = 2;

    @Override
    public final String getKey() {
        return this.name;
    }

    @Override
    public final void apply(SlotArray slots) {
        // Each read passes the field's current value as its fallback, so a column absent from the
        // slots leaves that field as it was.
        this.name = (String) readValue(slots, CreditFields.nameKey, this.name);
        this.code = (String) readValue(slots, CreditFields.codeKey, this.code);
        this.currency = (String) readValue(slots, CreditFields.currencyKey, this.currency);
        this.fee = (Double) readValue(slots, CreditFields.feeKey, this.fee);
        this.limit = (Double) readValue(slots, CreditFields.limitKey, this.limit);
        this.expiry = (Date) readValue(slots, CreditFields.expiryKey, this.expiry);
        this.flags = (LongBitSet) readValue(slots, CreditFields.flagsKey, this.flags);
        // The secondary key is stored in the base record through setKey, not in a field of this
        // class.
        setKey((String) readValue(slots, CreditFields.secondaryKey, getSecondaryKey()));
        // Must run after the currency is read, because the digits depend on the currency just
        // loaded; moved earlier, it would use the previous currency.
        this.scale = CurrencyRegistry.getInstance().getCurrency(this.currency).getDigits();
    }

    /**
     * A credit without a flags column has none of them.
     */
    @Override
    public final boolean hasFlag(int flag) {
        return (this.flags != null) && this.flags.getBit(flag);
    }

    public final String getName() {
        return this.name;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final int getScale() {
        return this.scale;
    }

    /**
     * @return amount of the next instalment
     */
    public final double getFee() {
        return this.fee;
    }

    /**
     * @return date of the next instalment
     */
    public final Date getExpiry() {
        return this.expiry;
    }

    /**
     * @return capital still to repay
     */
    public final double getLimit() {
        return this.limit;
    }
}
