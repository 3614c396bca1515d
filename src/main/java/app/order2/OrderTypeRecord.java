/*
 * Holds one OCT row: apply reads the code and the label through OrderTypeDescriptor's converters,
 * and getKey returns the code.
 */
package app.order2;

import app.resources.DataRecord;

import app.offline.SlotArray;

public final class OrderTypeRecord extends DataRecord {
    private String code;
    private String label;

    @Override
    public final void apply(SlotArray slots) {
        this.code = (String) readValue(slots, OrderTypeDescriptor.codeKey, this.code);
        this.label = (String) readValue(slots, OrderTypeDescriptor.labelKey, this.label);
    }

    @Override
    public final String getKey() {
        return this.code;
    }
}
