/*
 * Controller behind MenuScreen that builds its list rows: loadItems keeps only the records with
 * flag 0 set and gives the rows alternating backgrounds.
 */
package app.access;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.mobilebanking.R;
import eu.pelravex.mobilebanking.ui.access.ProfileListForm;

import app.records.RecordEntry;
import gridmodel.BaseListItem;

import java.util.List;

/**
 * List screen that shows menu items.
 */
public final class MenuListScreen extends ProfileListForm {
    public MenuListScreen(Bundle state) {
        super(state);
    }

    @Override
    @Deprecated
    public final Intent createIntent(Context context) {
        // Returns null, so this controller starts no intent of its own.
        return null;
    }


    /**
     * Leaves the list untouched when entries is null. Parity comes from a record's index in
     * entries, not from the rows added, so if record 1 is filtered out, records 0 and 2 both get
     * the odd background.
     */
    @Override
    protected final void loadItems(List vector) {
        if (this.entries != null) {
            int count = this.entries.size();
            for (int i = 0; i < count; i++) {
                RecordEntry record = this.entries.getRecord(i);
                if (record.hasFlag((byte) 0)) {
                    BaseListItem item = super.createListItem(record);
                    if (i % 2 == 0) {
                        item.setBackgroundAttr(R.attr.list_item_view_background_odd);
                    } else {
                        item.setBackgroundAttr(R.attr.list_item_view_background_even);
                    }
                    vector.add(item);
                }
            }
        }
    }
}
