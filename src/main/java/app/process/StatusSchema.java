/*
 * Declares the two-column "TTK" offline query, with a required string at index 0 and a required
 * double at index 1. ProcessModule registers it next to ProcessSchema.
 */
package app.process;

import app.offline.Action;
import app.offline.OfflineQuery;

import converters.DoubleConverter;
import converters.StringConverter;

public final class StatusSchema extends OfflineQuery {
    public static final StringConverter TOKEN_KEY = new StringConverter(0);
    public static final DoubleConverter TOKEN_LIST_KEY = new DoubleConverter(1);

    public StatusSchema() {
        super("TTK", 2);
        setRequiredBy(TOKEN_KEY, true);
        setRequiredBy(TOKEN_LIST_KEY, true);
    }

    @Override
    protected final Action createRow() {
        return null;
    }
}
