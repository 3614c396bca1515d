/*
 * Filterable list "VAA" with eight columns keyed by KEY, the first four required and the last four
 * optional; createRow makes a new LoginParams per row, and findByKey returns the row for a key as
 * a LoginParams.
 */
package app.login2;

import app.navigation.ScreenType;
import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.EnumConverter;
import converters.StringConverter;

import menu.MenuAction;

public final class LoginParamsSet extends FilterableList {

    public static final StringConverter KEY = new StringConverter(0);

    public static final StringConverter USER_NAME = new StringConverter(1);

    /**
     * Enum columns: NAVIGATION converts to ScreenType and ENCRYPT_METHOD to MenuAction, matching
     * the casts in LoginParams.apply.
     */
    public static final EnumConverter NAVIGATION = new EnumConverter(2, ScreenType.class);

    public static final EnumConverter ENCRYPT_METHOD = new EnumConverter(3, MenuAction.class);

    public static final StringConverter PIN = new StringConverter(4);

    public static final StringConverter TOKEN = new StringConverter(5);

    public static final StringConverter APP_ID = new StringConverter(6);

    public static final StringConverter SESSION_ID = new StringConverter(7);

    public LoginParamsSet() {
        super("VAA", 8, KEY);

        setRequiredBy(KEY, true);
        setRequiredBy(USER_NAME, true);
        setRequiredBy(NAVIGATION, true);
        setRequiredBy(ENCRYPT_METHOD, true);
        setRequiredBy(PIN, false);
        setRequiredBy(TOKEN, false);
        setRequiredBy(APP_ID, false);
        setRequiredBy(SESSION_ID, false);
    }

    public final LoginParams findByKey(String key) {
        // The cast holds because createRow makes only LoginParams rows.
        return (LoginParams) findRowByKey(key);
    }

    @Override
    protected final Action createRow() {
        return new LoginParams();
    }
}
