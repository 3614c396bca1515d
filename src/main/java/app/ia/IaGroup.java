package app.ia;

import app.offline.Page;

/**
 * Package "IA": the customer's investment accounts.
 */
public class IaGroup extends Page {
    public IaGroup() {
        super("IA");
        addChild(new IacList());
    }

    public final IacList getIac() {
        // Must match "IAC", the table name that IacList passes to its base.
        return (IacList) getChild("IAC");
    }
}
