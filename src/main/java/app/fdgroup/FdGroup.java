package app.fdgroup;

import app.offline.RegisteredPage;

/**
 * Page registered as "FD": the form data a login or a virtual status answer hands on to window
 * -150, in one FdSchema query.
 */
public class FdGroup extends RegisteredPage {

    public FdGroup() {
        super("FD");
        addChild(new FdSchema());
    }

    public final FdSchema getItems() {
        // Must match "FDD", the query name that FdSchema passes to its base.
        return (FdSchema) getChild("FDD");
    }
}
