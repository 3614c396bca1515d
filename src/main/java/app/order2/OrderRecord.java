/*
 * Holds one OCP row as a code, a label, an OrderStatus and an int version, read through
 * OrderDescriptor's converters. The key passed to setKey comes from slot 1, while getKey returns
 * the slot-0 code.
 */
package app.order2;

import app.resources.DataRecord;

import app.offline.SlotArray;
import app.orders.OrderStatus;

public final class OrderRecord extends DataRecord {
    private String code;
    private String label;
    private OrderStatus priceType;
    private int version;

    @Override
    public final void apply(SlotArray slots) {
        // The identifier is taken from the raw slot value
        setKey((String) slots.getSlot(OrderDescriptor.nameKey.getType()));
        this.code = (String) readValue(slots, OrderDescriptor.codeKey, this.code);
        this.label = (String) readValue(slots, OrderDescriptor.labelKey, this.label);
        this.priceType = (OrderStatus) readValue(slots, OrderDescriptor.typeKey, this.priceType);
        // The int version is boxed to serve as the fallback and unboxed from the result; it is 0
        // until a read sets it.
        this.version = ((Integer) readValue(slots, OrderDescriptor.versionKey, Integer.valueOf(this.version))).intValue();
    }

    @Override
    public final String getKey() {
        return this.code;
    }
}
