/*
 * Page OF with the OrderFields table and a MenuSet as children. getSource returns the last record
 * of the child named PDS, and isReady reports whether that child exists.
 */
package app.order;

import menu.MenuRecord;

import menu.MenuSet;

import app.offline.Page;

import app.screenregistry.ValueSource;

public class OrderNode extends Page implements ValueSource {

    public OrderNode() {
        super("OF");

        addChild(new OrderFields());
        addChild(new MenuSet());
    }

    @Override
    public final MenuRecord getSource() {
        return ((MenuSet)getChild("PDS")).getLast();
    }

    @Override
    public final boolean isReady() {
        return hasChild("PDS");
    }

}
