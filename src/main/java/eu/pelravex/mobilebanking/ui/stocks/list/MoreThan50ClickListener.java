/*
 * Serves as the add button's handler when the screen is not under its limit. A click adds nothing;
 * it only shows a caution message through the navigator.
 */
package eu.pelravex.mobilebanking.ui.stocks.list;

import android.view.View;

import app.resources.StringIds;

final class MoreThan50ClickListener implements View.OnClickListener {
    final NEWeStocksListActivity activity;

    MoreThan50ClickListener(NEWeStocksListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.getNavigator().showMessage(StringIds.IDS_CAUTION, StringIds.IDS_STOCKS_EDIT_MORE_THAN_50);
    }
}
