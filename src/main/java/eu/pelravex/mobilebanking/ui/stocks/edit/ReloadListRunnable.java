/*
 * Posted by AcceptClickListener to leave the edit screen: it closes the edit controller, opens a
 * new StocksListScreen and sets both transition animations to none.
 */
package eu.pelravex.mobilebanking.ui.stocks.edit;

import app.util2.ActivityTransitions;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.stocks.list.StocksListScreen;

final class ReloadListRunnable implements Runnable {
    final eStocksEditListActivity activity;

    @Override
    public final void run() {
        try {
            activity.getBankingController().closeWithReason(CloseReason.Closed_By_Developer);
            (new StocksListScreen()).open();
        } catch (Exception e) {
            ErrorReporter.showError(e, 234);
        }
        // Placed outside the try so the zero transition is applied even when closing or opening
        // fails.
        ActivityTransitions.overridePendingTransition(activity, 0, 0);
    }

    ReloadListRunnable(eStocksEditListActivity activity) {
        this.activity = activity;
    }
}
