/*
 * Offline query "ACF" with eight columns bound by typed converters (Integer, Long, Double, Date,
 * Boolean, String); createRow returns the cached TimeoutSettings instance, whose apply reads these
 * same converters, so the query fills one shared settings object.
 */
package app.config2;

import app.offline.Action;
import app.offline.OfflineQuery;

import converters.BooleanConverter;
import converters.DateConverter;
import converters.DoubleConverter;
import converters.IntegerConverter;
import converters.LongConverter;
import converters.StringConverter;

public final class FeatureParams extends OfflineQuery {

    public static final IntegerConverter MAX_ITEMS = new IntegerConverter(0);

    public static final LongConverter LONG_TIMEOUT = new LongConverter(1);

    public static final LongConverter SHORT_TIMEOUT = new LongConverter(2);

    public static final DoubleConverter RATIO = new DoubleConverter(3);

    public static final DateConverter LAST_UPDATED = new DateConverter(4);

    public static final IntegerConverter RETRY_COUNT = new IntegerConverter(5);

    public static final BooleanConverter ENABLED = new BooleanConverter(6);

    public static final StringConverter SERVER_NAME = new StringConverter(7);

    public FeatureParams() {
        super("ACF", 8);

        // Only the short timeout, ratio and last-updated columns are required; the other five are
        // optional.
        setRequiredBy(MAX_ITEMS, false);
        setRequiredBy(LONG_TIMEOUT, false);
        setRequiredBy(SHORT_TIMEOUT, true);
        setRequiredBy(RATIO, true);
        setRequiredBy(LAST_UPDATED, true);
        setRequiredBy(RETRY_COUNT, false);
        setRequiredBy(ENABLED, false);
        setRequiredBy(SERVER_NAME, false);
    }

    @Override
    protected final Action createRow() {
        // Returns the same TimeoutSettings object on every call, not a new row.
        return TimeoutSettings.getInstanceFromCache();
    }
}
