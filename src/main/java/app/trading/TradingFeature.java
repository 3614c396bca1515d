/*
 * A page created with the name "TG" that holds history, range and volatility lists. The accessors
 * fetch each list back by the name its descriptor passes to super.
 */
package app.trading;

import app.offline.Page;

public class TradingFeature extends Page {

    public TradingFeature() {
        super("TG");
        addChild(new HistoryDescriptor());
        addChild(new RangeDescriptor());
        addChild(new VolatilityDescriptor());
    }

    public final HistoryRecord getLatestHistory() {
        HistoryDescriptor history = (HistoryDescriptor) getChild("TGI");
        // Returns the first stored row, or null when the history list is empty, so callers must
        // check for null.
        return history.size() > 0 ? (HistoryRecord) history.getRow(0) : null;
    }

    public final RangeDescriptor getRange() {
        return (RangeDescriptor) getChild("TGR");
    }

    public final VolatilityDescriptor getVolatility() {
        return (VolatilityDescriptor) getChild("TGV");
    }

}
