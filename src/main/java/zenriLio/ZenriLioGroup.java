package zenriLio;

import app.screenregistry.PlaceholderAction;

/**
 * Places the ZenriLio, bond term and bond quote requests, in that order, under the "BA"
 * placeholder.
 */
public class ZenriLioGroup extends PlaceholderAction {
    public ZenriLioGroup(){
        super("BA");
        addChild(new ZenriLioRequest());
        addChild(new BondTermRequest());
        addChild(new BondQuoteRequest());
    }
}
