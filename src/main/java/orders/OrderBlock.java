package orders;

import app.offline.RegisteredPage;

/**
 * Registered page "OS": the state of the order being authorised, in the one-row query "OSI".
 */
public class OrderBlock extends RegisteredPage {
    public OrderBlock() {
        super("OS");
        addChild(new OrderItemSchema());
    }

    /**
     * The cast holds because the constructor adds an OrderItemSchema, which is named "OSI".
     */
    public final OrderItemSchema getItemSchema() {
        return (OrderItemSchema) getChild("OSI");
    }
}
