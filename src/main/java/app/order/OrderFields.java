/*
 * Declares the four order slots, 0 to 3, on a DataTable rather than a FilterableList. It registers
 * the table as OFI with code as the key converter and builds OrderRecord rows.
 */
package app.order;

import app.offline.Action;
import app.offline.DataTable;

import converters.StringConverter;

public final class OrderFields extends DataTable {
    public final static StringConverter code = new StringConverter(0);
    public final static StringConverter status = new StringConverter(1);
    public final static StringConverter channel = new StringConverter(2);
    public final static StringConverter reference = new StringConverter(3);

    public OrderFields() {
        super("OFI", 4, OrderFields.code);

        // code and channel are required; status and reference are optional.
        setRequiredBy(code, true);
        setRequiredBy(status, false);
        setRequiredBy(channel, true);
        setRequiredBy(reference, false);
    }

    @Override
    protected final Action createRow() {
        return new OrderRecord();
    }
}
