/*
 * Holds one field definition row from FieldSchema: a label, a raw value, a type, a format and a
 * decimal count, plus checks of flags 0 and 1. apply loads the slots. formatValue renders the
 * value and formats DECIMAL values as amounts.
 */
package app.fields;

import app.offline.SlotArray;
import app.resources.DataRecord;
import app.util.AmountFormatter;

public final class FieldRecord extends DataRecord {
    private String key;
    private String value;
    private FieldType type;
    private String format;
    /**
     * Starts at 2 and is boxed, so formatValue falls back to 2 if the read leaves it null.
     */
    private Integer decimals = 2;
    private String defaultValue = "0";

    public final String getName() {
        return this.key;
    }

    @Override
    public final void apply(SlotArray items) {
        this.key = (String) readValue(items, FieldSchema.LABEL_KEY, this.key);
        this.value = (String) readValue(items, FieldSchema.VALUE_KEY, this.value);
        this.type = (FieldType) readValue(items, FieldSchema.TYPE_KEY, this.type);
        this.format = (String) readValue(items, FieldSchema.FORMAT_KEY, this.format);
        this.decimals = (Integer) readValue(items, FieldSchema.DECIMALS_KEY, this.decimals);
        // setKey is called first with the fixed "0" and then with the raw DEFAULT_KEY slot, which
        // getByKey reads directly instead of going through readValue.
        setKey(this.defaultValue);
        setKey((String) items.getByKey(FieldSchema.DEFAULT_KEY));
    }

    public final String getKey() {
        return this.key;
    }

    /**
     * A null type throws in the switch; DECIMAL throws if value is null or not a number. Example:
     * "12.5" with 2 decimals goes to AmountFormatter.format(12.5, 2).
     */
    public final String formatValue() {
        switch (this.type) {
            case DECIMAL:
                return AmountFormatter.format(Double.parseDouble(this.value), this.decimals != null ? this.decimals.intValue() : 2);
            default:
                return this.value;
        }
    }

    public final Boolean isRequired() {
        return hasFlag((byte) 0);
    }

    /**
     * Returns true when flag 1 is not set.
     */
    public final Boolean isReadOnly() {
        return Boolean.valueOf(!hasFlag((byte) 1));
    }
}
