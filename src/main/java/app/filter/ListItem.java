package app.filter;

import app.offline.SlotArray;
import app.resources.DataRecord;

/**
 * getKey returns label, read from the LABEL_KEY column.
 */
public final class ListItem extends DataRecord {

    private String label;
    private int type;
    private String value;
    private String extra;

    @Override
    public final String getKey() {
        return label;
    }

    @Override
    public final void apply(SlotArray slots) {
        label = (String) readValue(slots, ListFilter.LABEL_KEY, label);
        // TYPE_KEY is an IntegerConverter, so the cast to Integer matches; a null value would
        // throw during unboxing.
        type = (Integer) readValue(slots, ListFilter.TYPE_KEY, type);
        value = (String) readValue(slots, ListFilter.VALUE_KEY, value);
        extra = (String) readValue(slots, ListFilter.VISIBLE_KEY, extra);
    }

    public final int getType() {
        return type;
    }

    public final String getValue() {
        return value;
    }

    public final String getExtra() {
        return extra;
    }

}
