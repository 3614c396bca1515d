/*
 * Placeholder action "DL" that holds the deposit list and a MenuSet, and serves the MenuSet's last
 * record as its value source.
 */
package deposit;

import app.screenregistry.PlaceholderAction;
import app.screenregistry.ValueSource;

import menu.MenuRecord;
import menu.MenuSet;

public class DepositGroup extends PlaceholderAction implements ValueSource {
    public DepositGroup() {
        super("DL");

        addChild(new DepositDescriptor());
        addChild(new MenuSet());
    }

    @Override
    public final MenuRecord getSource() {
        // Fetches the child registered as "PDS" and casts it to MenuSet; isReady below tests for
        // the same id.
        return ((MenuSet) getChild("PDS")).getLast();
    }

    @Override
    public final boolean isReady() {
        return hasChild("PDS");
    }

}
