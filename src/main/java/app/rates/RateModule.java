/*
 * Registered page "FL" whose only child is the "FLD" rate query.
 */
package app.rates;

import app.offline.RegisteredPage;

public class RateModule extends RegisteredPage {
    public RateModule() {
        super("FL");
        addChild(new RateSchema());
    }
}
