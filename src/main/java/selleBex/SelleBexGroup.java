package selleBex;

import app.screenregistry.PlaceholderAction;

/**
 * Places one SelleBexRequest under the "BB" placeholder action.
 */
public class SelleBexGroup extends PlaceholderAction {
    public SelleBexGroup(){
        super("BB");
        addChild(new SelleBexRequest());
    }
}
