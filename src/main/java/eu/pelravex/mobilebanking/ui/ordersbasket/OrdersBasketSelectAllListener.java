/*
 * Handles the select-all and unselect-all buttons. It sets the active flag of every BalanceRecord
 * in the adapter to true or false, then rebuilds with BuildReason.Other so populate recomputes the
 * checkboxes and anySelected, which enables or disables the action buttons. Rebuild failures are
 * shown with code 5262.
 */
package eu.pelravex.mobilebanking.ui.ordersbasket;

import app.balance.BalanceRecord;
import app.resources.ViewIds;

import android.view.View;
import android.widget.BaseAdapter;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class OrdersBasketSelectAllListener implements View.OnClickListener {

	final eOrdersBasketList list;

	OrdersBasketSelectAllListener(eOrdersBasketList p_list) {
		list = p_list;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == ViewIds.order_basket_select_all) {
			BaseAdapter adapter = list.getListAdapter();
			for (int i = 0; i < adapter.getCount(); i++) {
				BalanceRecord obj = (BalanceRecord) list.getListAdapter().getItem(i);
				obj.setActive(true);
			}
		} else if (v.getId() == ViewIds.order_basket_unselect_all) {
			BaseAdapter adapter = list.getListAdapter();
			for (int i = 0; i < adapter.getCount(); i++) {
				BalanceRecord obj = (BalanceRecord) list.getListAdapter().getItem(i);
				obj.setActive(false);
			}
		}
		// The rebuild runs for any click, even one from a view id matched by neither branch.
		try {
			list.applyState(BuildReason.Other);
		} catch (Exception e) {
			ErrorReporter.showError(e, 5262);
		}
	}
}
