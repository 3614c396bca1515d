/*
 * Holds one price sample read from a SampleSeries row: open, high, low and close floats, an
 * integer volume and a date. getKey returns null, so samples have no key.
 */
package app.series;

import app.offline.SlotArray;
import app.resources.DataRecord;

import java.util.Date;

public final class Sample extends DataRecord {

    @Override
    public final String getKey() {
        return null;
    }

    @Override
    public final void apply(SlotArray slots) {
        open=((Float)super.readValue(slots, SampleSeries.KEY_OPEN, Float.valueOf(open))).floatValue();
        high=((Float)super.readValue(slots, SampleSeries.KEY_HIGH, Float.valueOf(high))).floatValue();
        low=((Float)super.readValue(slots, SampleSeries.KEY_LOW, Float.valueOf(low))).floatValue();
        close=((Float)super.readValue(slots, SampleSeries.KEY_CLOSE, Float.valueOf(close))).floatValue();
        volume=((Integer)super.readValue(slots, SampleSeries.KEY_VOLUME, Integer.valueOf(volume))).intValue();
        date=(Date)super.readValue(slots, SampleSeries.KEY_DATE, date);
    }

    public final Date getDate() {
        return date;
    }

    /**
     * Builds a new four-element array on each call, in the order open, high, low, close, so index
     * 0 is open and index 3 is close. Volume and date are left out.
     */
    public final float[] getValues() {
        float[] values=new float[4];
        values[0]=open;
        values[1]=high;
        values[2]=low;
        values[3]=close;
        return values;
    }


    private float open;
    private float high;
    private float low;
    private float close;
    private int volume;
    private Date date;
}
