/*
 * Query for the single package key "TN" that skips the cache and reports only to the handler's
 * rate loader.
 */
package eu.pelravex.mobilebanking.ui.forex.pairrates;

import app.offline.PackageKey;
import app.query.QueryCollection;

final class RatesRequest extends QueryCollection {
    final PairRatesHandler handler;

    long lastSentMillis;

    public RatesRequest(PairRatesHandler pairRatesHandler) {
	handler = pairRatesHandler;
	disallowCache();
	setListenerOnly(handler.rateLoader);
	insertItem(new PackageKey("TN"));
    }

    @Override
    public final void start() {
	// The send time is stamped before starting, so PairRatesHandler can drop responses older than
	// the device timeout.
	lastSentMillis = System.currentTimeMillis();
	super.start();
    }
}
