/*
 * Holds one range marker read from a RangeMarkerSeries row: a start date, an end date, a label, a
 * priority and three float bounds. getKey returns null, so markers carry no key. The series
 * instead matches incoming rows to its first stored marker.
 */
package app.series;

import app.offline.SlotArray;
import app.resources.DataRecord;

import java.util.Date;

public final class RangeMarker extends DataRecord {

    @Override
    public final String getKey() {
        return null;
    }

    @Override
    public final void apply(SlotArray slots) {
        startDate=(Date)super.readValue(slots,RangeMarkerSeries.KEY_START_DATE,startDate);
        endDate=(Date)super.readValue(slots,RangeMarkerSeries.KEY_END_DATE,endDate);
        label=(String)super.readValue(slots,RangeMarkerSeries.KEY_LABEL,label);
        // Primitive fields are boxed to pass their current value and unboxed from the result. The
        // converter for each one must therefore yield the matching wrapper type, Integer or Float,
        // or the cast fails.
        priority=((Integer)super.readValue(slots,RangeMarkerSeries.KEY_PRIORITY,Integer.valueOf(priority))).intValue();
        maxValue=((Float)super.readValue(slots,RangeMarkerSeries.KEY_MAX_VALUE,Float.valueOf(maxValue))).floatValue();
        minValue=((Float)super.readValue(slots,RangeMarkerSeries.KEY_MIN_VALUE,Float.valueOf(minValue))).floatValue();
        threshold=((Float)super.readValue(slots,RangeMarkerSeries.KEY_THRESHOLD,Float.valueOf(threshold))).floatValue();
    }

    public final Date getStartDate() {
        return startDate;
    }

    public final Date getEndDate() {
        return endDate;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * Returns the value read from the KEY_MIN_VALUE column in apply.
     */
    public final float getMinValue() {
        return minValue;
    }

    /**
     * Returns the value read from the KEY_MAX_VALUE column in apply.
     */
    public final float getMaxValue() {
        return maxValue;
    }

    public final float getThreshold() {
        return threshold;
    }

    private Date startDate;
    private Date endDate;
    private String label;
    private int priority;
    private float minValue,maxValue,threshold;
}
