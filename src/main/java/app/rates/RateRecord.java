/*
 * Holds one rate row: a price from column 0 and an optional label from column 1.
 */
package app.rates;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class RateRecord extends DataRecord {
    private double price;
    private String label;

    @Override
    public final String getKey() {
        return null;
    }

    @Override
    public final void apply(SlotArray slots) {
        // The unboxing throws if the RATE_KEY read yields null, and price starts at 0.0.
        this.price = ((Double) readValue(slots, RateSchema.RATE_KEY, Double.valueOf(this.price))).doubleValue();
        this.label = (String) readValue(slots, RateSchema.LABEL_KEY, this.label);
    }
}
