/*
 * Switches the edit controller between showing all stocks and only checked ones. It relabels the
 * button with the mode a further tap would switch to, then rebuilds the list through
 * onStateChanged.
 */
package eu.pelravex.mobilebanking.ui.stocks.edit;

import app.resources.StringIds;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.ErrorReporter;

import android.view.View;

final class CheckedToggleListener implements View.OnClickListener {
    final eStocksEditListActivity activity;

    @Override
    public final void onClick(View view) {
        StocksEditRequest req = activity.getEditController();
        // A mode other than All or Checked matches neither branch, so only the rebuild below runs.
        if (req.getFilterMode() == StocksFilterMode.All) {
            req.setFilterMode(StocksFilterMode.Checked);
            activity.checkedButton.setText(activity.getString(StringIds.IDS_STOCKS_EDIT_ALL));
        } else if (req.getFilterMode() == StocksFilterMode.Checked) {
            req.setFilterMode(StocksFilterMode.All);
            activity.checkedButton.setText(activity.getString(StringIds.IDS_STOCKS_EDIT_SELECTED));
        }

        // Errors from the rebuild are reported here instead of escaping the click handler.
        try {
            activity.onStateChanged(BuildReason.RalvoNix);
        } catch (Exception e) {
            ErrorReporter.showError(e, 286);
        }
    }

    CheckedToggleListener(eStocksEditListActivity activity) {
        this.activity = activity;
    }
}
