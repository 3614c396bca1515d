package app.iwp;

import app.offline.Page;

/**
 * Package "IP": the investment products of the group given as the package's context.
 */
public class IwpGroup extends Page {
    public IwpGroup() {
        super("IP");
        addChild(new IwpRegistry());
    }

    /**
     * The registry added in the constructor, found by its table name.
     */
    public final IwpRegistry getIwp() {
        return (IwpRegistry) getChild("IWP");
    }
}
