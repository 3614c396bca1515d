/*
 * Offline query "ASL" with four string columns read by AppSettings.apply; createRow hands back the
 * AppSettings singleton, so every row this query fills updates that one object.
 */
package app.config2;

import app.offline.Action;
import app.offline.OfflineQuery;

import converters.StringConverter;

public final class SecurityGroup extends OfflineQuery {
    public static final StringConverter SECURITY_KEY = new StringConverter(0);

    public static final StringConverter SECURITY_TYPE = new StringConverter(1);

    public static final StringConverter SECURITY_LEVEL = new StringConverter(2);

    public static final StringConverter SECURITY_ENABLED = new StringConverter(3);

    public SecurityGroup() {
        super("ASL", 4);

        setRequiredBy(SECURITY_KEY, true);
        setRequiredBy(SECURITY_TYPE, true);
        setRequiredBy(SECURITY_LEVEL, true);
        // The fourth column is the only optional one.
        setRequiredBy(SECURITY_ENABLED, false);
    }

    /**
     * Метод возвращает текущие настройки безопасности
     */
    @Override
    protected final Action createRow() {
        return AppSettings.getSettingsValue();
    }
}
