/*
 * Handler for the action bar's edit icon. It flips the panel's selection mode and rebuilds the
 * screen with BuildReason.Other so the bottom bar and row checkboxes follow the new mode. Rebuild
 * failures are shown with code 5261.
 */
package eu.pelravex.mobilebanking.ui.ordersbasket;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class OrdersBasketEditListener implements View.OnClickListener {

    final eOrdersBasketList list;

    OrdersBasketEditListener(eOrdersBasketList p_list) {
        list = p_list;
    }

    @Override
    public final void onClick(View v) {
        OrdersBasketPanel listScreen = (OrdersBasketPanel) list.getListScreen();
        if (listScreen.isSelectionMode()) {
            listScreen.setSelectionMode(false);
        } else {
            listScreen.setSelectionMode(true);
        }
        try {
            list.applyState(BuildReason.Other);
        } catch (Exception e) {
            ErrorReporter.showError(e, 5261);
        }
    }
}
