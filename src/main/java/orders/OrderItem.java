package orders;

import app.offline.SlotArray;
import app.resources.DataRecord;

/**
 * Row of the "OSI" query.
 */
public final class OrderItem extends DataRecord {
    private OrderState state;
    /**
     * Stays 0 until an answer supplies the count column.
     */
    private int count = 0;

    @Override
    public final String getKey() {
        // No key: the query holds a single row, so rows are never matched by key.
        return null;
    }

    @Override
    public final void apply(SlotArray slots) {
        // Each value read falls back to the one already held.
        this.state = (OrderState) readValue(slots, OrderItemSchema.stateKey, this.state);
        this.count = ((Integer) readValue(slots, OrderItemSchema.countKey, Integer.valueOf(this.count))).intValue();
    }

    public final OrderState getState() {
        return this.state;
    }

    /**
     * Seconds until the state is asked for again.
     */
    public final int getCount() {
        return this.count;
    }
}
