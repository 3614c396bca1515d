/*
 * Page coded NF that adds one ContactSettingsSection and returns it by the child code INF.
 */
package contacts;

import app.offline.Page;

public class ContactSettingsGroup extends Page {
    public final ContactSettingsSection getInfo() {
        return (ContactSettingsSection)this.getChild("INF");
    }

    public ContactSettingsGroup() {
        super("NF");
        this.addChild(new ContactSettingsSection());
    }
}
