/*
 * Page "EH" holding one RateSeries, which is looked up again by its "ERH" key.
 */
package app.ratemodel;

import app.offline.Page;

public class RateSeriesCatalog extends Page {
	public RateSeriesCatalog() {
		super("EH");

		addChild(new RateSeries());
	}

	public final RateSeries getSeries() {
		return (RateSeries) getChild("ERH");
	}
}
