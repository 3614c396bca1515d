/*
 * Page named "PL" that holds one PayloadTags table, which getItem fetches by that table's name
 * "PLI".
 */
package app.payload;

import app.offline.Page;

/// Payload Group ///

public class PayloadGroup extends Page {

    public PayloadGroup() {
        super("PL");
        addChild(new PayloadTags());
    }

    public final PayloadTags getItem() {
        return (PayloadTags) getChild("PLI");
    }
}
