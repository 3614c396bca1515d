/*
 * Negative-button handler for the confirmation dialog built in onCreateDialog; it only cancels the
 * dialog, so selections and the dirty flag stay as they are.
 */
package eu.pelravex.mobilebanking.ui.stocks.edit;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    final eStocksEditListActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }

    CancelDialogListener(eStocksEditListActivity activity) {
        this.activity = activity;
    }
}
