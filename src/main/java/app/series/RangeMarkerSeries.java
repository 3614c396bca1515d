/*
 * Declares the layout of range markers: a list named GRM with seven columns and -1 in place of a
 * key column. createRow builds a RangeMarker for each row. findExisting points every incoming row
 * at the first stored marker, so any existing match is always that marker, which getMarker also
 * returns.
 */
package app.series;

import app.offline.Action;
import app.offline.SlotArray;
import app.screenregistry.FilterableList;

import converters.DateConverter;
import converters.FloatConverter;
import converters.IntegerConverter;
import converters.StringConverter;

public final class RangeMarkerSeries extends FilterableList {
    public RangeMarkerSeries() {
        super("GRM", 7, -1);
        super.setRequiredBy(KEY_START_DATE,true);
        super.setRequiredBy(KEY_END_DATE,true);
        super.setRequiredBy(KEY_LABEL,true);
        super.setRequiredBy(KEY_PRIORITY,false);
        super.setRequiredBy(KEY_MIN_VALUE,false);
        super.setRequiredBy(KEY_MAX_VALUE,false);
        super.setRequiredBy(KEY_THRESHOLD,false);
    }

    @Override
    protected final Action createRow() {
        return new RangeMarker();
    }

    @Override
    protected final Action findExisting(SlotArray matchSlots) {
        return getMarker();
    }

    /**
     * Synchronized so that the size check and the firstItem read happen together under this
     * object's lock, relative to other synchronized methods.
     */
    public final synchronized RangeMarker getMarker() {
        return super.size()>0 ? (RangeMarker)super.firstItem() : null;
    }

    public static final DateConverter KEY_START_DATE=new DateConverter(0);
    public static final DateConverter KEY_END_DATE=new DateConverter(1);
    public static final StringConverter KEY_LABEL=new StringConverter(2);
    public static final IntegerConverter KEY_PRIORITY=new IntegerConverter(3);
    public static final FloatConverter KEY_MIN_VALUE=new FloatConverter(4,(byte)0);
    public static final FloatConverter KEY_MAX_VALUE=new FloatConverter(5,(byte)0);
    public static final FloatConverter KEY_THRESHOLD=new FloatConverter(6,(byte)0);
}
