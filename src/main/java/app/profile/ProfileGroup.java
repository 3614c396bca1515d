/*
 * Groups the BLT profile list and a menu set under page BT. getSource casts the PDS child to
 * MenuSet, so it works only when that child exists and is a MenuSet.
 */
package app.profile;

import app.offline.Page;
import app.screenregistry.ValueSource;
import menu.MenuRecord;
import menu.MenuSet;

public class ProfileGroup extends Page implements ValueSource {
    public ProfileGroup() {
        super("BT");
        addChild(new ProfileFields());
        addChild(new MenuSet());
    }

    @Override
    public final MenuRecord getSource() {
        return ((MenuSet)this.getChild("PDS")).getLast();
    }

    @Override
    public final boolean isReady() {
        return this.hasChild("PDS");
    }

    public final ProfileFields getBltFields() {
        return (ProfileFields)this.getChild("BLT");
    }
}
