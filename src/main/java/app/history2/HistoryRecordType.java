/*
 * Describes the "EXR" list of six columns: the code at slot 0, the integer index at 1, three
 * string rates at 2 to 4, and the date at 5. The code, index and date are required. The rate
 * columns are optional, and HistoryRecord turns an empty or null rate into a null ERate. Each row
 * is created as a new HistoryRecord.
 */
package app.history2;

import app.offline.Action;

import app.screenregistry.FilterableList;

import converters.DateConverter;
import converters.IntegerConverter;
import converters.StringConverter;

public final class HistoryRecordType extends FilterableList
{
    public static final StringConverter TYPE_A = new StringConverter(0);
    public static final IntegerConverter TYPE_B = new IntegerConverter(1);
    public static final StringConverter TYPE_C = new StringConverter(2);
    public static final StringConverter TYPE_D = new StringConverter(3);
    public static final StringConverter TYPE_E = new StringConverter(4);
    public static final DateConverter TYPE_F = new DateConverter(5);

    public HistoryRecordType()
    {
        super("EXR", 6, TYPE_A);

        setRequiredBy(TYPE_A, true);
        setRequiredBy(TYPE_B, true);

        setRequiredBy(TYPE_C, false);
        setRequiredBy(TYPE_D, false);
        setRequiredBy(TYPE_E, false);

        setRequiredBy(TYPE_F, true);
    }

    @Override
    protected final Action createRow()
    {
        return new HistoryRecord();
    }
}
