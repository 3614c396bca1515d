/*
 * Holds one general-offer row: apply fills the fields from a SlotArray through the
 * OfferGeneralDescriptor keys, the getters return them, and hasFlag tests a bit of the flag
 * column.
 */
package pelmedor;

import app.resources.DataRecord;

import app.offline.SlotArray;

import codec.LongBitSet;

public final class OfferItem extends DataRecord {

    protected String name;
    protected String code;
    protected String currency;
    protected String title;
    protected String description;
    protected Integer count;
    /**
     * A primitive int, so it holds 0 before apply runs.
     */
    protected int index;
    protected LongBitSet flags;
    /**
     * Starts as "0"; no code in this class changes it.
     */
    protected String defaultValue = "0";

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public void apply(SlotArray slots) {
        this.name = (String) readValue(slots, OfferGeneralDescriptor.nameKey, this.name);
        this.code = (String) readValue(slots, OfferGeneralDescriptor.codeKey, this.code);
        this.currency = (String) readValue(slots, OfferGeneralDescriptor.typeKey, this.currency);
        this.title = (String) readValue(slots, OfferGeneralDescriptor.valueKey, this.title);
        this.description = (String) readValue(slots, OfferGeneralDescriptor.noteKey, this.description);
        this.count = (Integer) readValue(slots, OfferGeneralDescriptor.dateKey, this.count);
        // The current index is boxed for readValue, and the Integer result is unboxed into the
        // primitive field.
        this.index = (Integer) readValue(slots, OfferGeneralDescriptor.endDateKey, this.index);
        this.flags = (LongBitSet) readValue(slots, OfferGeneralDescriptor.flagKey, this.flags);
    }

    /**
     * Answers from the bitset read from the required flag column; the bit number is passed
     * straight to LongBitSet.getBit.
     */
    public boolean hasFlag(int key) {
        return this.flags.getBit(key);
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getCurrency() {
        return currency;
    }

    public Integer getCount() {
        return count;
    }

    public String getCode() {
        return code;
    }

    public String getDefaultValue() {
        return defaultValue;
    }
}
