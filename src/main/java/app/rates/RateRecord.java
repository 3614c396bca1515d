package app.rates;

import app.offline.SlotArray;
import app.resources.DataRecord;

/**
 * One rate row: a numeric value and its label.
 */
public final class RateRecord extends DataRecord {
    private double price;
    private String label;

    /**
     * Rows have no name, so anything keyed by name gets null for every rate.
     */
    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final void load(SlotArray slots) {
        this.price = ((Double) read(slots, RateSchema.RATE_KEY, Double.valueOf(this.price))).doubleValue();
        this.label = (String) read(slots, RateSchema.LABEL_KEY, this.label);
    }
}
