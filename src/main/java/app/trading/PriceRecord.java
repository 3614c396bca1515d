/*
 * A row of VolatilityDescriptor. apply stores the single column-0 value, read through
 * volatilityKey, in price. getKey returns null because that list passes -1 instead of a key
 * converter.
 */
package app.trading;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class PriceRecord extends DataRecord {

    private double price;

    @Override
    public final String getKey() {
        return null;
    }

    @Override
    public final void apply(SlotArray slots) {
        price = ((Double) readValue(slots, VolatilityDescriptor.volatilityKey, Double.valueOf(price)))
                .doubleValue();
    }

    public final double getPrice() {
        return price;
    }

}
