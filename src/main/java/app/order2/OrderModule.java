/*
 * Builds the "OC" page from two children, the OCT order type table and the OCP order table.
 */
package app.order2;

import app.screenregistry.PlaceholderAction;

public class OrderModule extends PlaceholderAction {
    public OrderModule() {
        super("OC");
        addChild(new OrderTypeDescriptor());
        addChild(new OrderDescriptor());
    }
}
