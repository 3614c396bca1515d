/*
 * Handles the cancel button of the leave dialog that eStocksBankingActivity.showLeaveDialog
 * builds: it only cancels the dialog, so the user stays on the current stocks screen.
 */
package eu.pelravex.mobilebanking.ui.stocks;

import android.content.DialogInterface;

/**
 * Listener called on "leave" dialog cancel click
 */
final class LeaveCancelListener implements DialogInterface.OnClickListener
{
    final eStocksBankingActivity activity;

    LeaveCancelListener(eStocksBankingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
