/*
 * Page coded IH that adds a ProfileSettingsSection and a MenuSet. As a ValueSource it answers with
 * the last MenuRecord of the child coded PDS.
 */
package profiles;

import app.offline.Page;
import app.screenregistry.ValueSource;
import menu.MenuRecord;
import menu.MenuSet;

public class ProfileSettingsGroup extends Page implements ValueSource {
    @Override
    public final MenuRecord getSource() {
        // This lookup depends on a PDS child, which is what isReady reports.
        return ((MenuSet)this.getChild("PDS")).getLast();
    }

    @Override
    public final boolean isReady() {
        return this.hasChild("PDS");
    }

    public final ProfileSettingsSection getSettingsSection() {
        return (ProfileSettingsSection)this.getChild("IHI");
    }

    public ProfileSettingsGroup() {
        super("IH");
        this.addChild(new ProfileSettingsSection());
        this.addChild(new MenuSet());
    }
}
