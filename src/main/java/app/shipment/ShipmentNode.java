/*
 * Page OL holding the ShipmentFields table and a MenuSet. It also keeps the MenuSet in a field, so
 * getSource reads the set's last record without a child lookup.
 */
package app.shipment;

import menu.MenuRecord;

import menu.MenuSet;

import app.offline.Page;

import app.screenregistry.ValueSource;

public class ShipmentNode extends Page implements ValueSource {
    private MenuSet menus;

    public ShipmentNode() {
        super("OL");
        menus = new MenuSet();
        addChild(new ShipmentFields());
        addChild(menus);
    }

    @Override
    public final MenuRecord getSource() {
        return menus.getLast();
    }

    @Override
    public final boolean isReady() {
        // Readiness checks for a child with the id PDS, not the menus field, which the constructor
        // always sets.
        return hasChild("PDS");
    }
}
