/*
 * Holds a ListActionHandler and an ItemData so that a dialog click can reach
 * CommunicationActions.call, taking the context from the handler rather than from a list row.
 */
package eu.pelravex.mobilebanking.ui.list;

import android.content.DialogInterface;

import app.util.CommunicationActions;
import app.items.ItemData;

/**
 * Calls the item's number when the positive button is pressed.
 */
final class CopyTextClickListener implements DialogInterface.OnClickListener {

    final ListActionHandler controller;
    final ItemData item;

    CopyTextClickListener(ListActionHandler controller, ItemData item) {
        this.controller = controller;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON1) {
            // The value and controller.context are both read when the button is pressed, so they
            // reflect the state at that moment.
            String value = item.getValue();
            CommunicationActions.call(controller.context, value);
        }
    }
}
