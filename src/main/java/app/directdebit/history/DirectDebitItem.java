/*
 * A list row for one PzRecord in the direct debit list. The constructor builds the creditor,
 * address and date texts once, and bindViews writes them with the currency and an icon. Flag 1
 * allows details (request 1712), and flag 46 allows revoke through DirectDebitRevokeListener. That
 * listener reads the item and parentList fields directly.
 */
package app.directdebit.history;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import app.config4.DateFormatter;
import app.messages2.ViewHelper;
import app.products.ProductType;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;
import app.util.StringUtils;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import gridmodel.BaseListItem;

import java.util.Date;

import pz.PzRecord;

public final class DirectDebitItem extends BaseListItem {
	DirectDebitList parentList;
	PzRecord item;
	private String creditorText;
	private String addressText;
	private String dateText;

	public DirectDebitItem(BaseMobileBankingList parentActivity, PzRecord p) {
		super(parentActivity.getContext(), p);
		// Only a DirectDebitList may create this row; another window type throws
		// ClassCastException.
		parentList = (DirectDebitList) parentActivity;
		item = p;

		StringBuilder builder = new StringBuilder();
		// An empty product code falls back to the creditor label followed by ": -".
		if (StringUtils.isNotEmpty(item.getProductCode())) {
			builder.append(item.getProductCode());
		} else {
			builder.append(ResourceHelper.getString(StringIds.IDS_DIRECT_DEBIT_LABEL_CREDITOR));
			builder.append(": ");
			builder.append("-");
		}
		creditorText = builder.toString();

		builder = new StringBuilder();
		// An empty comment falls back the same way, using the address label.
		if (StringUtils.isNotEmpty(item.getComment())) {
			builder.append(item.getComment());
		} else {
			builder.append(ResourceHelper.getString(StringIds.IDS_DIRECT_DEBIT_LABEL_ADDRESS));
			builder.append(": ");
			builder.append("-");
		}
		addressText = builder.toString();

		// With no start date the date view gets an empty string, not a placeholder.
		String date = "";
		Date d = item.getStartDate();
		if (d != null) {
			date = ResourceHelper.getString(StringIds.IDS_DIRECT_DEBIT_DATE) + ": " + DateFormatter.getDateFormat().format(d);
		}
		dateText = date;
	}

	private void openDetails() {
		WindowLauncherBuilder builder = eWindowManager.newBuilder(-167);
		builder.withString("PARAMETR", item.getKey());
		builder.withInt("ITEM_TYPE", ProductType.DIRECT_DEBIT.ordinal());
		// Request code 1712 tells this result apart from the history rows' 1713.
		parentList.launchWindowForResult(builder, 1712);
	}

	@Override
	protected final void bindViews() {
		helper.setIcon(AttrIds.ic_dynamic_list_paymentorderico, itemView, ViewIds.direct_debit_list_item_image);
		ViewHelper.setTextById(itemView, ViewIds.direct_debit_list_item_linked_account, item.getCurrency());
		ViewHelper.setTextById(itemView, ViewIds.direct_debit_list_item_creditor, creditorText);
		ViewHelper.setTextById(itemView, ViewIds.direct_debit_list_item_address, addressText);
		ViewHelper.setTextById(itemView, ViewIds.direct_debit_list_item_date, dateText);
	}

	@Override public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo info) {
		if (item.hasFlag((byte) 1)) {
			menu.add(1, 100, 0, ResourceHelper.getString(StringIds.IDS_DIRECT_DEBIT_MENU_DETAILS));
		}
		if (item.hasFlag((byte) 46)) {
			menu.add(1, 101, 0, ResourceHelper.getString(StringIds.IDS_DIRECT_DEBIT_MENU_REVOKE));
		}
	}

	@Override public final void onItemClick(AdapterView parent, View v, int position, long id) {
		if (item.hasFlag((byte) 1)) {
			openDetails();
		}
	}

	/**
	 * Here the parameter named item shadows the record field, so item.getItemId() reads the menu
	 * item. The listener receives this row, not the record.
	 */
	@Override public final boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case 100:
				openDetails();
				break;
			case 101:
				String message = ResourceHelper.getString(StringIds.IDS_DIRECT_DEBIT_REVOKE_CONFIRM_MESSAGE);
				parentList.getNavigator().showYesNo(ResourceHelper.getString(StringIds.IDS_INFORMATION), message, new DirectDebitRevokeListener(this));
				break;
		}

		// Always reports the selection as handled.
		return true;
	}

	@Override
	public final boolean matchesQuery(String query) {
		// Always true, so searching never filters direct debits.
		return true;
	}

	@Override
	protected final int getLayoutRes() {
		return LayoutIds.direct_debit_list_item;
	}
}
