/*
 * Stores trend points as keyless rows in a three-column list named GRD and exposes them as
 * parallel arrays in list order: getTimes gives one timestamp per point and getValues gives one
 * float per point. insertRows merges a batch the same way the sample series does. The first
 * incoming row may overwrite the last stored point when their dates match, and the remaining rows
 * are then appended. getFirstDate and getLastDate read the ends of the list, or give null when it
 * is empty.
 */
package app.series;

import app.offline.Action;
import app.offline.SlotArray;
import app.screenregistry.FilterableList;

import converters.DateConverter;
import converters.FloatConverter;
import converters.IntegerConverter;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class TrendSeries extends FilterableList implements Series {

    public TrendSeries() {
        super("GRD", 3, -1);
        super.setRequiredBy(KEY_VALUE, true);
        super.setRequiredBy(KEY_COUNT, false);
        super.setRequiredBy(KEY_DATE, false);
    }

    @Override
    protected final Action createRow() {
        return new TrendPoint();
    }

    // When rows exist, the incoming rows are only taken if the first one has the
    // same date as the last stored row; that row is then updated in place.
    @Override
    public final void insertRows(List rows) {
        int size = rows.size();
        // An empty batch returns at once, before any stored row is read.
        if (size == 0) {
            return;
        }
        if (super.size() > 0) {
            // Named first, but it holds the last stored point, the only row an incoming batch may
            // overwrite.
            TrendPoint first = (TrendPoint) super.getRow(super.size() - 1);
            Date firstDate = first.getDate();
            SlotArray testRow = (SlotArray) rows.get(0);
            // A scratch point decodes row 0 only to compare its date, and it is never stored.
            TrendPoint testArray = new TrendPoint();
            testArray.apply(testRow);
            Date testDate = testArray.getDate();
            // Two null dates count as equal. Example: stored dates [D1, D2] and a batch dated [D2,
            // D3] give three points, with the D2 point refreshed from row 0 and D3 appended. A
            // batch dated [D5] leaves the store unchanged.
            if (firstDate == null ? testDate == null : firstDate.equals(testDate)) {
                testRow = (SlotArray) rows.get(0);
                first.apply(testRow);
                for (int i = 1; i < size; i++) {
                    SlotArray row = (SlotArray) rows.get(i);
                    TrendPoint newTrendPoint = new TrendPoint();
                    newTrendPoint.apply(row);
                    super.appendRow(newTrendPoint);
                }
            }
        } else {
            // With nothing stored, each row becomes a new point appended in batch order.
            for (int i = 0; i < size; i++) {
                SlotArray row = (SlotArray) rows.get(i);
                TrendPoint newTrendPoint = new TrendPoint();
                newTrendPoint.apply(row);
                super.appendRow(newTrendPoint);
            }
        }
    }

    @Override
    public final long[] getTimes() {
        List items = super.copyItems();
        // The length equals the item count. A point without a date leaves 0 at its index, so
        // positions stay aligned with getValues.
        long[] times = new long[items.size()];
        int idx = 0;
        Iterator i = items.iterator();
        while (i.hasNext()) {
            TrendPoint tp = (TrendPoint) i.next();
            Date date = tp.getDate();
            if (date != null) {
                times[idx] = date.getTime();
            }
            idx++;
        }
        return times;
    }

    public final float[] getValues() {
        // Fills one float per point in list order, so index i here matches index i in getTimes.
        List items = super.copyItems();
        float[] values = new float[items.size()];
        int idx = 0;
        Iterator i = items.iterator();
        while (i.hasNext()) {
            TrendPoint tp = (TrendPoint) i.next();
            values[idx] = tp.getValue();
            idx++;
        }
        return values;
    }

    /**
     * Row 0 is the earliest appended point, and the row at size-1 is the latest one, possibly
     * refreshed in place by insertRows.
     */
    public final Date getFirstDate() {
        return super.size()>0 ? ((TrendPoint)super.getRow(0)).getDate() : null;
    }

    public final Date getLastDate() {
        return super.size()>0 ? ((TrendPoint)super.getRow(super.size()-1)).getDate() : null;
    }


    public static final FloatConverter KEY_VALUE=new FloatConverter(0,(byte)0);
    public static final IntegerConverter KEY_COUNT=new IntegerConverter(1);
    public static final DateConverter KEY_DATE=new DateConverter(2);
}
