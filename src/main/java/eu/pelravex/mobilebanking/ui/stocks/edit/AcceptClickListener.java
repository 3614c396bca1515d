/*
 * Handles the accept button on the stock-edit list. While the activity's firstLaunch flag is set
 * and a Wi-Fi or mobile connection is reported, it saves the selected instrument ids, records the
 * code of the last selected item, sets StockFilter.defaultId and posts ReloadListRunnable to close
 * the edit window and open the list. Offline taps only show the offline dialog. Once firstLaunch
 * is cleared, later online taps do nothing until onViewRefresh sets the flag again.
 */
package eu.pelravex.mobilebanking.ui.stocks.edit;

import android.os.Handler;
import android.util.Pair;
import android.view.View;

import app.util.ConnectionState;

import eu.pelravex.mobilebanking.ui.stocks.StockFilter;

final class AcceptClickListener implements View.OnClickListener {
    final eStocksEditListActivity activity;

    @Override
    public final void onClick(View view) {
        if (activity.firstLaunch) {
            if (!ConnectionState.isWifi() && !ConnectionState.isMobile()) {

                activity.showOfflineEditDialog();

                return;
            }
            // Cleared after the network check, so a tap made offline leaves the next one to save.
            activity.firstLaunch = false;

            activity.storeSearchFilter();
            // selectedItems holds Pair(code, position) entries in tap order, so the last entry is
            // the newest pick; an empty list leaves selectedId unchanged.
            if (activity.selectedItems.size() != 0)
                eStocksEditListActivity.selectedId = (String) ((Pair) activity.selectedItems
                        .get(activity.selectedItems.size() - 1)).first;
            // A dirty controller resets the filter to defaultFilter; an untouched one keeps its
            // group title as the filter.
            if (((StocksEditRequest) activity.getBankingController()).isDirty())
                StockFilter.defaultId = eStocksEditListActivity.defaultFilter;
            else
                StockFilter.defaultId = ((StocksEditRequest) activity.getBankingController()).getGroupTitle();
            (new Handler()).postDelayed(new ReloadListRunnable(activity), 0L);
        } else if (!ConnectionState.isWifi() && !ConnectionState.isMobile()) {
            activity.showOfflineEditDialog();
        }
    }

    AcceptClickListener(eStocksEditListActivity activity) {
        this.activity = activity;
    }
}
