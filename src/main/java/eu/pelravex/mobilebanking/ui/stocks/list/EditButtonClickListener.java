/*
 * Handles the empty-list button by closing the stocks list screen and then opening the stocks edit
 * screen. Any exception from either step goes to ErrorReporter with code 278 instead of leaving
 * the click handler.
 */
package eu.pelravex.mobilebanking.ui.stocks.list;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.stocks.edit.StocksEditRequest;

final class EditButtonClickListener implements View.OnClickListener {
    final NEWeStocksListActivity activity;

    EditButtonClickListener(NEWeStocksListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            // The list screen is closed first; if that call throws, the edit screen is not opened.
            activity.getStocksListScreen().closeWithReason(CloseReason.Closed_By_Developer);
            new StocksEditRequest().open();
        } catch (Exception e) {
            ErrorReporter.showError(e, 278);
        }
    }
}
