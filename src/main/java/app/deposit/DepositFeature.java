/*
 * A page created with the name "TH" that holds a DepositDescriptor and a MenuSet as children. As a
 * ValueSource, its value is the last record of the child named "PDS".
 */
package app.deposit;

import app.offline.Page;
import app.screenregistry.ValueSource;
import menu.MenuRecord;
import menu.MenuSet;

public class DepositFeature extends Page implements ValueSource {

    public DepositFeature() {
        super("TH");
        addChild(new DepositDescriptor());
        addChild(new MenuSet());
    }

    @Override
    public final MenuRecord getSource() {
        // isReady tests for the same child name, so it is the check to make before this cast and
        // lookup.
        return ((MenuSet) getChild("PDS")).getLast();
    }

    @Override
    public final boolean isReady() {
        return hasChild("PDS");
    }

    public final DepositDescriptor getDepositDescriptor() {
        return (DepositDescriptor) getChild("THI");
    }

}
