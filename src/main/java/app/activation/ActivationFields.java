/*
 * Defines converters for the activation columns, with the message at index 0 and the code at index
 * 1. It returns the shared ActivationInfo instance as its row rather than a new record.
 */
package app.activation;

import app.offline.Action;
import app.offline.OfflineQuery;

import converters.StringConverter;

public final class ActivationFields extends OfflineQuery {
    public static final StringConverter messageField;
    public static final StringConverter codeField;

    protected ActivationFields() {
        super((String)null, 0);
    }

    @Override
    protected final Action createRow() {
        return ActivationInfo.getInstance();
    }

    static {
        messageField = new StringConverter(0);
        codeField = new StringConverter(1);
    }
}
