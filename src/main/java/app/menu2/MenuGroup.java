/*
 * Page "XD" that owns one MenuEntries child and returns it by name.
 */
package app.menu2;

import app.offline.RegisteredPage;

public class MenuGroup extends RegisteredPage {

    public MenuGroup() {
        super("XD");
        addChild(new MenuEntries());
    }

    public final MenuEntries getHelpGroup() {
        return (MenuEntries) getChild("XDD");
    }

}
