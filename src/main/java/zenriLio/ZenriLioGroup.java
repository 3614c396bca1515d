package zenriLio;

import app.screenregistry.PlaceholderAction;

public class ZenriLioGroup extends PlaceholderAction {
    public ZenriLioGroup(){
        // One placeholder carries the detail, term and quote requests.
        super("BA");
        addRequest(new ZenriLioRequest());
        addRequest(new BondTermRequest());
        addRequest(new BondQuoteRequest());
    }
}
