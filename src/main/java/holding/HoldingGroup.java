/*
 * Page "DH" that groups the holding list and a MenuSet. It serves the MenuSet's last record as its
 * value source and returns the holding list by its "DHI" id.
 */
package holding;

import app.offline.Page;
import app.screenregistry.ValueSource;

import menu.MenuRecord;
import menu.MenuSet;

public class HoldingGroup extends Page implements ValueSource {

    public HoldingGroup() {
        super("DH");

        addChild(new HoldingDescriptor());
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

    public final HoldingDescriptor getHoldingInfo() {
        return (HoldingDescriptor) getChild("DHI");
    }

}
