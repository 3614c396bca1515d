/*
 * Condition that adds the transaction-limit entry, with TransactionLimitAction, to the list in
 * params[0] only while the settings provider is logged on.
 */
package eu.pelravex.mobilebanking.ui.settings;

import java.util.ArrayList;

import app.config4.ConfigCondition;
import app.resources.AttrIds;
import app.resources.StringIds;

import simplelist.ListEntry;

final class TransactionLimitItem extends ConfigCondition {
    final SettingsListProvider settings;

    TransactionLimitItem(SettingsListProvider settings, Object param) {
        super(param);
        this.settings = settings;
    }

    @Override
    public final boolean evaluate(Object... params) {
        if (settings.isLoggedOn) {
            ((ArrayList) params[0]).add(new ListEntry(AttrIds.ic_dynamic_list_setico,
                    StringIds.IDS_SETTING_TRANSACTION_LIMIT, -1, new TransactionLimitAction(this)));
        }
        // Returns true whether or not the entry was added.
        return true;
    }
}
