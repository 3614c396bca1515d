/*
 * Describes the two required columns of the list named "TGI", a date and an integer count. Its
 * rows are HistoryRecord objects.
 */
package app.trading;

import app.offline.Action;
import app.screenregistry.FilterableList;
import converters.DateConverter;
import converters.IntegerConverter;

public final class HistoryDescriptor extends FilterableList {

    public static final DateConverter dateKey = new DateConverter(0);
    public static final IntegerConverter countKey = new IntegerConverter(1);

    public HistoryDescriptor() {
        // Passes -1 where keyed descriptors pass their key converter; in line with this,
        // HistoryRecord.getKey returns null.
        super("TGI", 2, -1);
        setRequiredBy(dateKey, true);
        setRequiredBy(countKey, true);
    }

    @Override
    protected final Action createRow() {
        return new HistoryRecord();
    }

}
