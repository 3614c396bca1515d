package fenralor;

import app.offline.Page;

/**
 * Package "WC": the currencies that the exchange rate screens offer, in its "WCR" table.
 */
public class FenraLorTable extends Page {
    public FenraLorTable() {
        super("WC");
        addChild(new FenraLorSchema());
    }

    public final FenraLorSchema getRecord() {
        // "WCR" must match the name FenraLorSchema passes to super; otherwise the lookup fails.
        return (FenraLorSchema) getChild("WCR");
    }
}
