/*
 * Condition that adds the limits entry, with LimitsAction, to the list in params[0] when the
 * settings provider is logged on.
 */
package eu.pelravex.mobilebanking.ui.settings;

import java.util.ArrayList;

import app.config4.ConfigCondition;
import app.resources.AttrIds;
import app.resources.StringIds;

import simplelist.ListEntry;

final class LimitsItem extends ConfigCondition {
    final SettingsListProvider settings;

    LimitsItem(SettingsListProvider settings, Object param) {
        super(param);
        this.settings = settings;
    }

    @Override
    public final boolean evaluate(Object... params) {
        if (settings.isLoggedOn) {
            ((ArrayList) params[0]).add(new ListEntry(AttrIds.ic_dynamic_list_setico,
                    StringIds.IDS_SETTINGS_ENTRY_LIMITS, -1, new LimitsAction(this)));
        }
        // Returns true whether or not the entry was added.
        return true;
    }
}
