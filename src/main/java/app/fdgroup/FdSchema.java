package app.fdgroup;

import app.offline.Action;
import app.offline.OfflineQuery;
import converters.StringConverter;

/**
 * One-column query named "FDD": the value handed on as the window parameter.
 */
public final class FdSchema extends OfflineQuery {

    public static final StringConverter valueKey = new StringConverter(0);

    public FdSchema() {
        // A single column, index 0, which valueKey reads; it is marked required.
        super("FDD", 1);
        setRequiredBy(valueKey, true);
    }

    @Override
    protected final Action createRow() {
        return new FdRecord();
    }
}
