/*
 * Page "ZO" holding the "ZOT" order list, a MenuSet and a QuantityType. As a ValueSource it
 * returns the last "PDS" menu record, and isReady checks that this child exists. getOrderItem
 * fetches the order list by its id.
 */
package app.orders;

import app.screenregistry.PlaceholderAction;
import app.screenregistry.ValueSource;
import menu.MenuRecord;
import menu.MenuSet;
import menu.QuantityType;

public class OrderModule extends PlaceholderAction implements ValueSource {
    public OrderModule() {
        super("ZO");
        addChild(new OrderSchema());
        addChild(new MenuSet());
        addChild(new QuantityType());
    }

    @Override
    public final MenuRecord getSource() {
        return ((MenuSet) getChild("PDS")).getLast();
    }

    @Override
    public final boolean isReady() {
        return hasChild("PDS");
    }

    public final OrderSchema getOrderItem() {
        return (OrderSchema) getChild("ZOT");
    }
}
