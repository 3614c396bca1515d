/*
 * OK-button handler for the offline-edit alert; it only dismisses the dialog, so the user stays on
 * the edit list with selections untouched.
 */
package eu.pelravex.mobilebanking.ui.stocks.edit;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final eStocksEditListActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    DismissDialogListener(eStocksEditListActivity activity) {
        this.activity = activity;
    }
}
