/*
 * Handles the Ok button of the leave dialog by closing the activity's banking controller with
 * CloseReason.Not_Defined, unlike the tab switches in eStocksBankingActivity, which close with
 * Closed_By_Developer and then open the next screen.
 */
package eu.pelravex.mobilebanking.ui.stocks;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;

/**
 * Listener called on "leave" dialog confirm click
 */
final class LeaveConfirmListener implements DialogInterface.OnClickListener
{
    final eStocksBankingActivity activity;

    LeaveConfirmListener(eStocksBankingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        activity.getBankingController().closeWithReason(CloseReason.Not_Defined);
    }
}
