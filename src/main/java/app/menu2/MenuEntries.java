/*
 * Offline query "XDD" with one required object column; each row is a new MenuData that reads that
 * column as a Dictionary.
 */
package app.menu2;

import app.offline.Action;
import app.offline.OfflineQuery;

import converters.ObjectConverter;

public final class MenuEntries extends OfflineQuery {
    public static final ObjectConverter MENU_KEY = new ObjectConverter(0);

    public MenuEntries() {
        super("XDD", 1);

        setRequiredBy(MENU_KEY, true);
    }

    @Override
    protected final Action createRow() {
        return new MenuData();
    }

}
