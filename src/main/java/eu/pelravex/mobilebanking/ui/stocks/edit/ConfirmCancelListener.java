/*
 * Positive-button handler of the confirmation dialog: it unchecks the remembered rows, then opens
 * the section that the activity stored in viewMode before showing the dialog.
 */
package eu.pelravex.mobilebanking.ui.stocks.edit;

import android.content.DialogInterface;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class ConfirmCancelListener implements DialogInterface.OnClickListener {
    final eStocksEditListActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.clearSelections();
        try {
            // showView calls the base-class navigation, so the dirty check that opened this dialog
            // is not run again.
            activity.showView(activity.viewMode);
        } catch (Exception e) {
            ErrorReporter.showError(e, 5522);
        }
    }

    ConfirmCancelListener(eStocksEditListActivity activity) {
        this.activity = activity;
    }
}
