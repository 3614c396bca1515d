/*
 * Page node coded IS that adds its one AlertSettingsSection child and returns it by the child code
 * ISS.
 */
package alerts;

import app.screenregistry.PlaceholderAction;

public class AlertSettingsGroup extends PlaceholderAction {
    public final AlertSettingsSection getSection() {
        // This code matches the one AlertSettingsSection passes to its super constructor.
        return (AlertSettingsSection)this.getChild("ISS");
    }

    public AlertSettingsGroup() {
        super("IS");
        this.addChild(new AlertSettingsSection());
    }
}
