/*
 * Declares the two-column "FLD" offline query, with a required double rate at index 0 and an
 * optional label at index 1. Both are read into a RateRecord created for each row.
 */
package app.rates;

import app.offline.Action;
import app.offline.OfflineQuery;

import converters.DoubleConverter;
import converters.StringConverter;

public final class RateSchema extends OfflineQuery {
    public static final DoubleConverter RATE_KEY = new DoubleConverter(0);
    public static final StringConverter LABEL_KEY = new StringConverter(1);

    public RateSchema() {
        super("FLD", 2);
        setRequiredBy(RATE_KEY, true);
        setRequiredBy(LABEL_KEY, false);
    }

    @Override
    protected final Action createRow() {
        return new RateRecord();
    }
}
