/*
 * Builds the "OB" page from two children, the OBT balance table and a menu set, and gives typed
 * access to them. getSource fetches the "PDS" child without checking for it, so isReady, which
 * reports whether that child exists, should hold before getSource is called.
 */
package app.balance;

import app.offline.Page;
import app.screenregistry.ValueSource;

import menu.MenuRecord;
import menu.MenuSet;

public class BalanceModule extends Page implements ValueSource {
    public BalanceModule() {
        super("OB");
        addChild(new BalanceDescriptor());
        addChild(new MenuSet());
    }

    @Override
    public final MenuRecord getSource() {
        return ((MenuSet) getChild("PDS")).getLast();
    }

    @Override
    public final boolean isReady() {
        return hasChild("PDS");
    }

    public final BalanceDescriptor getDescriptor() {
        return (BalanceDescriptor) getChild("OBT");
    }
}
