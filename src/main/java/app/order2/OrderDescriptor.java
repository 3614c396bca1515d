/*
 * Describes the five-column "OCP" table, keyed by the slot-0 code, and makes an OrderRecord for
 * each row. Slot 1 uses a hex integer converter, slot 3 an enum over OrderStatus and slot 4 an
 * integer. All five columns are marked required.
 */
package app.order2;

import app.screenregistry.FilterableList;

import app.offline.Action;

import app.orders.OrderStatus;
import converters.EnumConverter;
import converters.HexIntegerConverter;
import converters.IntegerConverter;
import converters.StringConverter;

public final class OrderDescriptor extends FilterableList {
    public static final EnumConverter typeKey;
    public static final StringConverter codeKey = new StringConverter(0);
    public static final HexIntegerConverter nameKey = new HexIntegerConverter(1);
    public static final StringConverter labelKey = new StringConverter(2);
    public static final IntegerConverter versionKey = new IntegerConverter(4);

    static {
        EnumConverter enumConverter = new EnumConverter(3, OrderStatus.class);
        typeKey = enumConverter;
    }

    public OrderDescriptor() {
        super("OCP", 5, codeKey);
        setRequiredBy(codeKey, true);
        setRequiredBy(nameKey, true);
        setRequiredBy(labelKey, true);
        setRequiredBy(typeKey, true);
        setRequiredBy(versionKey, true);
    }

    @Override
    protected final Action createRow() {
        return new OrderRecord();
    }
}
