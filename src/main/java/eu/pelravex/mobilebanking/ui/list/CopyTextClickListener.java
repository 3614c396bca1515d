package eu.pelravex.mobilebanking.ui.list;

import android.content.DialogInterface;

import app.util.CommunicationActions;
import items.ItemBase;

/**
 * Copies the item's value to the clipboard when the positive button is pressed.
 */
final class CopyTextClickListener implements DialogInterface.OnClickListener {

    final ListActionHandler controller;
    final ItemBase item;

    CopyTextClickListener(ListActionHandler controller, ItemBase item) {
        this.controller = controller;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON1) {
            String value = item.getValue();
            CommunicationActions.copyToClipboard(controller.context, value);
        }
    }
}
