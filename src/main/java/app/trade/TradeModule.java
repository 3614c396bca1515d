/*
 * Builds the "BD" action from the BDT trade table and a menu set. getSource reads the last record
 * of the "PDS" child without a null check, so isReady, which reports whether that child is
 * present, should be true before getSource is called.
 */
package app.trade;

import app.screenregistry.PlaceholderAction;
import app.screenregistry.ValueSource;

import menu.MenuRecord;
import menu.MenuSet;

public class TradeModule extends PlaceholderAction implements ValueSource {
    public TradeModule() {
        super("BD");
        addChild(new TradeDescriptor());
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

    public final TradeDescriptor getDescriptor() {
        return (TradeDescriptor) getChild("BDT");
    }
}
