/*
 * Registered page coded AZ that adds one BackupSettingsSection and returns it by the child code
 * AZI.
 */
package backup;

import app.offline.RegisteredPage;

public class BackupSettingsGroup extends RegisteredPage {
    public final BackupSettingsSection getInfo() {
        return (BackupSettingsSection)this.getChild("AZI");
    }

    public BackupSettingsGroup() {
        super("AZ");
        this.addChild(new BackupSettingsSection());
    }
}
