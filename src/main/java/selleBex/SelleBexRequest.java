/*
 * Describes the "BBI" list of seven slots, indices 0 to 6, and creates a SelleBexRecord per row.
 * Every field passed to setRequiredBy is flagged true.
 */
package selleBex;

import app.offline.Action;
import app.screenregistry.FilterableList;
import converters.DoubleConverter;
import converters.StringConverter;

final public class SelleBexRequest extends FilterableList {
    public static final StringConverter CODE_FIELD  = new StringConverter(0);
    public static final StringConverter KEY_FIELD   = new StringConverter(1);
    public static final StringConverter NAME_FIELD  = new StringConverter(2);
    public static final DoubleConverter BID_FIELD    = new DoubleConverter(3);
    public static final DoubleConverter ASK_FIELD   = new DoubleConverter(4);
    public static final DoubleConverter LAST_FIELD  = new DoubleConverter(5);
    public static final DoubleConverter CHANGE_FIELD    = new DoubleConverter(6);

    public SelleBexRequest(){
        // The count of 7 equals the number of converters, whose indices run 0 to 6.
        super("BBI", 7, CODE_FIELD);
        // KEY_FIELD is not added here, although SelleBexRecord reads it on every apply.
        setRequiredBy(CODE_FIELD, true);
        setRequiredBy(NAME_FIELD, true);
        setRequiredBy(BID_FIELD, true);
        setRequiredBy(ASK_FIELD, true);
        setRequiredBy(LAST_FIELD, true);
        setRequiredBy(CHANGE_FIELD, true);
    }

    @Override
    protected final Action createRow(){
        // Returns a new SelleBexRecord, whose apply casts must match these converter types.
        return new SelleBexRecord();
    }
}
