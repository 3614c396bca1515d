/*
 * DynamicMenuItem builds this for the yes/no dialog it shows for ShowPhone items when the device
 * reports a phone type.
 */
package eu.pelravex.mobilebanking.ui.list;

import android.content.DialogInterface;

import app.util.CommunicationActions;
import app.items.ItemData;

/**
 * Calls the item's number with the owner's context, only for the positive button.
 */
final class CopyMenuItemClickListener implements DialogInterface.OnClickListener {

    final DynamicMenuItem owner;
    final ItemData item;

    CopyMenuItemClickListener(DynamicMenuItem owner, ItemData item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        if (which == DialogInterface.BUTTON1) {
            // The owner's context and the item's value are read when the button is pressed, not
            // when the listener is built.
            String value = item.getValue();
            CommunicationActions.call(owner.context, value);
        }
    }
}
