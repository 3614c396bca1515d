/*
 * Groups a BelreZoRequest and a MenuSet under the "BI" placeholder action, and serves as a value
 * source by returning the last MenuRecord of the child named "PDS".
 */
package belreZo;

import app.screenregistry.PlaceholderAction;
import app.screenregistry.ValueSource;
import menu.MenuRecord;
import menu.MenuSet;

public class BelreZoGroup extends PlaceholderAction implements ValueSource {
    public BelreZoGroup(){
        super("BI");
        addChild(new BelreZoRequest());
        addChild(new MenuSet());
    }

    @Override
    public final MenuRecord getSource(){
        return ((MenuSet)getChild("PDS")).getLast();
    }

    @Override
    public final boolean isReady(){
        // Tests for the same "PDS" child that getSource casts to MenuSet and reads.
        return hasChild("PDS");
    }
}
