package orders;

import app.offline.Action;
import app.offline.OfflineQuery;

import converters.EnumConverter;
import converters.IntegerConverter;

/**
 * Query "OSI": the order state and the number of seconds to wait before asking again.
 */
public final class OrderItemSchema extends OfflineQuery {
    /**
     * Column 0 is mapped to OrderState by ordinal, so the enum's constant order must follow the
     * server's values.
     */
    public static final EnumConverter stateKey = new EnumConverter(0, OrderState.class);
    public static final IntegerConverter countKey = new IntegerConverter(1);

    public OrderItemSchema() {
        // Two columns, at the indexes 0 and 1 of the converters above; both are required.
        super("OSI", 2);
        setRequiredBy(stateKey, true);
        setRequiredBy(countKey, true);
    }

    @Override
    protected final Action createRow() {
        return new OrderItem();
    }
}
