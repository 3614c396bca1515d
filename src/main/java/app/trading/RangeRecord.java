/*
 * One range row with low, high and steps read through RangeDescriptor's converters. findRange
 * compares values against getHigh.
 */
package app.trading;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class RangeRecord extends DataRecord {

    private int low;
    private int high;
    private int steps;

    @Override
    public final String getKey() {
        return null;
    }

    @Override
    public final void apply(SlotArray slots) {
        // All three columns are required and unboxed, so readValue must return a non-null Integer
        // for each. getKey returns null, matching the -1 that RangeDescriptor passes instead of a
        // key converter.
        low = ((Integer) readValue(slots, RangeDescriptor.lowKey, Integer.valueOf(low))).intValue();
        high = ((Integer) readValue(slots, RangeDescriptor.highKey, Integer.valueOf(high))).intValue();
        steps = ((Integer) readValue(slots, RangeDescriptor.stepsKey, Integer.valueOf(steps)))
                .intValue();
    }

    public final int getLow() {
        return low;
    }

    public final int getHigh() {
        return high;
    }

    public final int getSteps() {
        return steps;
    }

}
