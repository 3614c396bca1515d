/*
 * Record holding one Dictionary read from the single MenuEntries object column; getKey returns
 * null, so rows carry no key.
 */
package app.menu2;

import app.offline.Dictionary;
import app.offline.SlotArray;
import app.resources.DataRecord;

public final class MenuData extends DataRecord {

    private Dictionary menuItem;

    @Override
    public final String getKey() {
        return null;
    }

    @Override
    public final void apply(SlotArray slots) {
        menuItem = (Dictionary) readValue(slots, MenuEntries.MENU_KEY, menuItem);
    }

    public final Dictionary getMenuItem() {
        return menuItem;
    }

}
