/*
 * Describes the list named "TGR", whose ranges have three required integer columns: low, high and
 * steps. findRange looks up the RangeRecord that covers a given value.
 */
package app.trading;

import app.offline.Action;
import app.screenregistry.FilterableList;
import converters.IntegerConverter;

public final class RangeDescriptor extends FilterableList {

    public static final IntegerConverter lowKey = new IntegerConverter(0);
    public static final IntegerConverter highKey = new IntegerConverter(1);
    public static final IntegerConverter stepsKey = new IntegerConverter(2);

    public RangeDescriptor() {
        super("TGR", 3, -1);
        setRequiredBy(lowKey, true);
        setRequiredBy(highKey, true);
        setRequiredBy(stepsKey, true);
    }

    // First range whose upper bound covers the value; the last range catches everything above.
    public final RangeRecord findRange(int value) {
        // Only each range's high bound is compared and low is not consulted, so ranges are matched
        // strictly in list order.
        final int count = rows.size();
        for (int i = 0; i < count; i++) {
            RangeRecord record = (RangeRecord) rows.get(i);
            // With highs 10, 50 and 100, value 30 returns the second range and value 500 returns
            // the third. The result is the tightest range only when rows are stored by ascending
            // high.
            if (value <= record.getHigh() || i == count - 1) return record;
        }
        // Reached only when there are no rows.
        return null;
    }

    @Override
    protected final Action createRow() {
        return new RangeRecord();
    }

}
