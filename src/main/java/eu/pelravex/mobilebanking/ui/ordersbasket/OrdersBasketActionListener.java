/*
 * Click handler shared by the bottom bar's sign, send, sign-and-send and delete buttons. It
 * collects the code of every adapter row whose BalanceRecord is active, maps the clicked view id
 * to a MenuCommand, and passes both to OrdersBasketPanel.submitAction in a single call.
 */
package eu.pelravex.mobilebanking.ui.ordersbasket;

import app.balance.BalanceRecord;
import app.resources.ViewIds;

import android.view.View;
import android.widget.BaseAdapter;

import menu.MenuCommand;

import java.util.ArrayList;
import java.util.List;

final class OrdersBasketActionListener implements View.OnClickListener {

    final eOrdersBasketList list;

    OrdersBasketActionListener(eOrdersBasketList p_list) {
        list = p_list;
    }

    @Override
    public final void onClick(View v) {
        List<String> keys = new ArrayList<String>();
        MenuCommand command = null;
        BaseAdapter adapter = list.getListAdapter();
        // The loop walks the whole adapter, not only the visible rows. The active flag is the
        // selection state that row taps and select-all set.
        for (int i = 0; i < adapter.getCount(); i++) {
            BalanceRecord item = (BalanceRecord) list.getListAdapter().getItem(i);
            if (item.isActive()) {
                keys.add(item.getCode());
            }
        }
        if (v.getId() == ViewIds.order_basket_sign) {
            command = MenuCommand.Sign;
        } else if (v.getId() == ViewIds.order_basket_send) {
            command = MenuCommand.Send;
        } else if (v.getId() == ViewIds.order_basket_sign_and_send) {
            command = MenuCommand.SignAndSend;
        } else if (v.getId() == ViewIds.order_basket_delete) {
            command = MenuCommand.Delete;
        }
        // With no active row nothing is submitted. onStateChanged also disables these buttons in
        // that case through hasSelected.
        if (keys.size() > 0) {
            OrdersBasketPanel listScreen = (OrdersBasketPanel) list.getListScreen();
            listScreen.submitAction(keys.toArray(new String[keys.size()]), command);
        }
    }
}
