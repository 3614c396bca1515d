/*
 * Dialog listener that, when the positive button is pressed, places a call through
 * CommunicationActions to the string given at construction, using the list item's context; every
 * other button does nothing.
 */
package app.offers;

import app.util.CommunicationActions;

import android.content.DialogInterface;

final class CallConfirmListener implements DialogInterface.OnClickListener {

    final OfferListItem ref;


    final String value;

    CallConfirmListener(OfferListItem item, String statusID) {
        ref = item;
        value = statusID;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                CommunicationActions.call(ref.context, value);
                break;
            default:

                break;
        }
    }
}
