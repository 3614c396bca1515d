package app.credit;

import app.offline.Page;

/**
 * Package "CR": the customer's credits in its "CRD" table.
 */
public class CreditGroup extends Page {
    public CreditGroup() {
        super("CR");
        addChild(new CreditFields());
    }

    public final CreditFields getCrd() {
        // The name must match "CRD", the table name that CreditFields passes to its base.
        return (CreditFields) getChild("CRD");
    }
}
