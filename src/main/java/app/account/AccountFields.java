/*
 * Defines converters for the account columns, with the number at index 0 and the alias at index 1.
 * It hands out the shared AccountData instance as its row instead of a new record.
 */
package app.account;

import app.offline.Action;
import app.offline.OfflineQuery;

import converters.StringConverter;

public final class AccountFields extends OfflineQuery {
    public static final StringConverter numberField;
    public static final StringConverter aliasField;

    protected AccountFields() {
        super((String)null, 0);
    }

    @Override
    protected final Action createRow() {
        return AccountData.getInstance();
    }

    static {
        numberField = new StringConverter(0);
        aliasField = new StringConverter(1);
    }
}
