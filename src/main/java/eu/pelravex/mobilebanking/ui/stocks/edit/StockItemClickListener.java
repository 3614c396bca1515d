/*
 * Toggles one stock in the edit list, updating the adapter's checked state, the activity's
 * selectedItems and the edit controller's selected codes together so the three stay in step.
 */
package eu.pelravex.mobilebanking.ui.stocks.edit;

import app.resources.StringIds;

import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;

final class StockItemClickListener implements AdapterView.OnItemClickListener {
    final eStocksEditListActivity activity;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long l) {
        String code;
        if (activity.adapter.isItemChecked(i)) {
            code = activity.adapter.deselectItem(i);
            // Pair equality compares both members, so removal needs the same code and position
            // that were added.
            activity.selectedItems.remove(new Pair(code, i));
            activity.getEditController().deselectCode(code);
        } else if (activity.getEditController().canSelectMore()) {
            code = activity.adapter.selectItem(i);
            activity.selectedItems.add(new Pair(code, i));
            activity.getEditController().selectCode(code);
        } else {
            activity.getNavigator().showMessage(StringIds.IDS_CAUTION, StringIds.IDS_STOCKS_EDIT_MORE_THAN_50);
        }
        // Runs even when the selection limit blocked the tap, so every click sets the dirty flag.
        activity.getEditController().markDirty();
    }

    StockItemClickListener(eStocksEditListActivity activity) {
        this.activity = activity;
    }
}
