/*
 * Stores price samples as keyless rows in a six-column list named GCD and exposes them as parallel
 * arrays in list order: getTimes gives one timestamp per row and getValueRows gives one open,
 * high, low, close row per sample. insertRows merges a new batch with the stored rows. The last
 * stored sample can be overwritten by the first incoming row when their dates match. getFirstDate
 * and getLastDate read the two ends of the list and return null when it is empty.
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

public final class SampleSeries extends FilterableList implements Series {

    public SampleSeries() {
        super("GCD", 6, -1);
        super.setRequiredBy(KEY_OPEN,true);
        super.setRequiredBy(KEY_HIGH,true);
        super.setRequiredBy(KEY_LOW,true);
        super.setRequiredBy(KEY_CLOSE,true);
        super.setRequiredBy(KEY_VOLUME,false);
        super.setRequiredBy(KEY_DATE,false);
    }

    @Override
    protected final Action createRow() {
        return new Sample();
    }

    @Override
    public final long[] getTimes() {
        // The length equals the item count. A sample without a date leaves 0 at its index, so
        // positions still line up with getValueRows.
        List items=super.copyItems();
        long[] times=new long[items.size()];
        int idx=0;
        Iterator i=items.iterator();
        while(i.hasNext()) {
            Sample sample=(Sample)i.next();
            Date date=sample.getDate();
            if(date!=null) {
                times[idx]=date.getTime();
            }
            idx++;
        }
        return times;
    }

    public final float[][] getValueRows() {
        List items=super.copyItems();
        // Each row is the array that the sample's getValues builds on that call, so no two rows
        // share storage.
        float[][] valueRows=new float[items.size()][];
        int idx=0;
        Iterator i=items.iterator();
        while(i.hasNext()) {
            Sample sample=(Sample)i.next();
            float[] values=sample.getValues();
            valueRows[idx]=values;
            idx++;
        }
        return valueRows;
    }

    // When rows exist, the incoming rows are only taken if the first one has the
    // same date as the last stored row; that row is then updated in place.
    @Override
    public final void insertRows(List rows) {
        int size=rows.size();
        // An empty batch or an empty store goes to the else branch, which only appends rows. With
        // an empty batch, that loop runs zero times.
        if(size>0 && super.size()>0) {
            // Named first, but it holds the last stored row, the one an incoming batch may
            // continue.
            Sample first=(Sample)super.getRow(super.size()-1);
            Date firstDate=first.getDate();
            SlotArray testRow=(SlotArray)rows.get(0);
            // A scratch sample decodes row 0 only to read its date, and it is never stored.
            Sample testArray=new Sample();
            testArray.apply(testRow);
            Date testDate=testArray.getDate();
            // Two null dates count as equal. Example: stored dates [D1, D2] and a batch dated [D2,
            // D3, D4] give four rows, because the D2 sample is overwritten from row 0 and D3 and
            // D4 are appended. A batch dated [D3, D4] adds nothing.
            if(firstDate==null ? testDate==null : firstDate.equals(testDate)) {
                testRow=(SlotArray)rows.get(0);
                // Applying row 0 onto the stored sample replaces its values in place, so this row
                // does not add to the size.
                first.apply(testRow);
                for(int i=1;i<size;i++) {
                    SlotArray row=(SlotArray)rows.get(i);
                    Sample newSample=new Sample();
                    newSample.apply(row);
                    super.appendRow(newSample);
                }
            }
        }
        else {
            for(int i=0;i<size;i++) {
                SlotArray row=(SlotArray)rows.get(i);
                Sample newSample=new Sample();
                newSample.apply(row);
                super.appendRow(newSample);
            }
        }
    }

    public final Date getFirstDate() {
        return super.size()>0 ? ((Sample)super.getRow(0)).getDate() : null;
    }

    public final Date getLastDate() {
        return super.size()>0 ? ((Sample)super.getRow(super.size()-1)).getDate() : null;
    }

    public static final FloatConverter KEY_OPEN=new FloatConverter(0,(byte)0);
    public static final FloatConverter KEY_HIGH=new FloatConverter(1,(byte)0);
    public static final FloatConverter KEY_LOW=new FloatConverter(2,(byte)0);
    public static final FloatConverter KEY_CLOSE=new FloatConverter(3,(byte)0);
    public static final IntegerConverter KEY_VOLUME=new IntegerConverter(4);
    public static final DateConverter KEY_DATE=new DateConverter(5);

}
