/*
 * Condition with no visibility test: every evaluate appends the language entry, whose window id
 * -4000 matches ChangeLanguageFormDescriptor and eSettingsChangeLanguageForm.
 */
package eu.pelravex.mobilebanking.ui.settings;

import java.util.ArrayList;

import app.config4.ConfigCondition;
import app.resources.AttrIds;
import app.resources.StringIds;

import simplelist.ListEntry;

final class LanguageItem extends ConfigCondition {
    final SettingsListProvider settings;

    LanguageItem(SettingsListProvider settings, Object param) {
        super(param);
        this.settings = settings;
    }

    @Override
    public final boolean evaluate(Object... params) {
        // no action: the entry opens window -4000 directly
        ((ArrayList) params[0]).add(new ListEntry(AttrIds.ic_dynamic_list_setico_langchange, StringIds.IDS_SETTINGS_LANG,
                -4000, null));
        // Returns true after adding.
        return true;
    }
}
