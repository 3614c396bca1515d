/*
 * One history row that holds a date and a count read through HistoryDescriptor's converters; it
 * has no key.
 */
package app.trading;

import app.offline.SlotArray;
import app.resources.DataRecord;

import java.util.Date;

public final class HistoryRecord extends DataRecord {

    private Date date;
    private int count;

    @Override
    public final String getKey() {
        return null;
    }

    @Override
    public final void apply(SlotArray slots) {
        date = (Date) readValue(slots, HistoryDescriptor.dateKey, date);
        // count is unboxed, so readValue must return a non-null Integer for this required column.
        count = ((Integer) readValue(slots, HistoryDescriptor.countKey, Integer.valueOf(count)))
                .intValue();
    }

    public final Date getDate() {
        return date;
    }

    public final int getCount() {
        return count;
    }

}
