package backup;

import app.offline.Action;
import app.offline.OfflineQuery;
import converters.StringConverter;

public final class BackupSettingsSection extends OfflineQuery {
    public static final StringConverter code;
    public static final StringConverter value;

    @Override
    protected final Action createRow() {
        return new BackupSettings();
    }

    public BackupSettingsSection() {
        // Unlike the other sections, no key converter is passed; code is flagged true in setRequiredBy
        // instead.
        super("AZI", 2);
        this.setRequiredBy(code, true);
        this.setRequiredBy(value, false);
    }

    static {
        code = new StringConverter(0);
        value = new StringConverter(1);
    }
}
