/*
 * Holds one trend point read from a TrendSeries row: a float value, an integer count and a date.
 * getKey returns null, so points have no key. Only value and date are exposed through getters.
 */
package app.series;

import app.offline.SlotArray;
import app.resources.DataRecord;

import java.util.Date;

public final class TrendPoint extends DataRecord {

    @Override
    public final String getKey() {
        return null;
    }

    @Override
    public final void apply(SlotArray slots) {
        value=((Float)super.readValue(slots, TrendSeries.KEY_VALUE, Float.valueOf(value))).floatValue();
        count=((Integer)super.readValue(slots, TrendSeries.KEY_COUNT, Integer.valueOf(count))).intValue();
        date=(Date)super.readValue(slots, TrendSeries.KEY_DATE, date);
    }

    public final float getValue() {
        return value;
    }

    public final Date getDate() {
        return date;
    }

    private float value;
    private int count;
    private Date date;
}
