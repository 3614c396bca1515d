/*
 * A list row for one InvoiceRecord in the direct debit history. The constructor formats the amount
 * text once, and bindViews fills the row on each bind. It colours the amount by its sign and shows
 * the divider visibility that DirectDebitHistoryList set on the dividers object before the row was
 * added. Flag 1 allows details, by tap or by context-menu id 100. Flag 46 allows revoke (id 101),
 * which asks yes/no and hands the answer to DirectDebitHistoryRevokeListener.
 */
package app.directdebit.history;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.invoice.InvoiceRecord;
import app.messages2.ViewHelper;
import app.messages2.ViewVisibility;
import app.products.ProductType;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.AmountFormatter;
import app.util.ResourceHelper;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import gridmodel.BaseListItem;

public final class DirectDebitHistoryItem extends BaseListItem {
	private String balanceText;
	/**
	 * Package-private so DirectDebitHistoryRevokeListener can read the record key and reach the
	 * parent list's controller.
	 */
	InvoiceRecord historyItem;
	DirectDebitHistoryList parentList;
	private String amountText;
	/**
	 * Top and bottom divider views. Their visibility is set by the list's populate and applied in
	 * bindViews.
	 */
	private ViewVisibility dividers;

	@Override
	protected final int getLayoutRes() {
		return LayoutIds.direct_debit_history_list_item;
	}

	public DirectDebitHistoryItem(BaseMobileBankingList window, InvoiceRecord item) {
		super(window.getContext(), item);
		historyItem = item;
		// The cast means this row can only be built by a DirectDebitHistoryList. Any other window
		// throws ClassCastException.
		parentList = (DirectDebitHistoryList) window;

		// NaN marks a missing amount, which shows as "-". Otherwise the formatted amount is joined
		// to getTax by a space.
		if (!Double.isNaN(historyItem.getAmount())) {
			amountText = ViewHelper.joinWithSpace(AmountFormatter.format(historyItem.getAmount()), historyItem.getTax());
		} else {
			amountText = "-";
		}
		dividers = new ViewVisibility(ViewIds.direct_debit_history_top_divider, ViewIds.direct_debit_history_bottom_divider);
	}

	private void openDetails() {
		// Opens window -167 with the record key and the HISTORY_OPERATION type. Request code 1713
		// keeps this result apart from the plain direct debit list's 1712.
		WindowLauncherBuilder builder = eWindowManager.newBuilder(-167);
		builder.withString("PARAMETR", historyItem.getKey());
		builder.withInt("ITEM_TYPE", ProductType.HISTORY_OPERATION.ordinal());
		parentList.launchWindowForResult(builder, 1713);
	}

	@Override
	protected final void bindViews() {
		helper.setIcon(AttrIds.ic_dynamic_list_paymentorderhistoryico, itemView, ViewIds.direct_debit_history_list_item_image);
		ViewHelper.setTextById(itemView, ViewIds.direct_debit_history_list_item_name, historyItem.getDiscount());
		ViewHelper.setTextById(itemView, ViewIds.direct_debit_history_list_item_amount, amountText);

		final double amount = historyItem.getAmount();
		final int grey = ResourceHelper.getThemeColor(context, AttrIds.dark_grey);
		// NaN gives dark grey, and below zero gives the negative colour. Zero and above give the
		// positive colour, so 0.0 is coloured as positive.
		int color = !Double.isNaN(amount)
				? (amount < 0d ? ResourceHelper.getThemeColor(context, AttrIds.direct_debit_history_list_item_amount_negative)
				: ResourceHelper.getThemeColor(context, AttrIds.direct_debit_history_list_item_amount_positive)) : grey;
		((TextView) itemView.findViewById(ViewIds.direct_debit_history_list_item_amount)).setTextColor(color);

		ViewHelper.setTextById(itemView, ViewIds.direct_debit_history_list_item_subject, historyItem.getRegion());

		// The balance text is rebuilt from getTotal on every bind rather than cached in the
		// constructor.
		balanceText = ViewHelper.joinWithSpace(AmountFormatter.format(historyItem.getTotal()), historyItem.getTax());
		ViewHelper.setTextById(itemView, ViewIds.direct_debit_history_list_item_balance, balanceText);

		// Must run after populate has set the visibility flags, or the dividers show their
		// defaults.
		dividers.applyPrimary(itemView);
	}

	@Override public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo info) {
		// Ids 100 and 101 must match the cases in onContextItemSelected. A record with neither
		// flag gets an empty menu.
		if (historyItem.hasFlag((byte) 1)) {
			menu.add(1, 100, 0,
					ResourceHelper.getString(StringIds.IDS_DIRECT_DEBIT_MENU_DETAILS));
		}
		if (historyItem.hasFlag((byte) 46)) {
			menu.add(1, 101, 0,
					ResourceHelper.getString(StringIds.IDS_DIRECT_DEBIT_MENU_REVOKE));
		}
	}

	@Override public final void onItemClick(AdapterView parent, View v, int position, long id) {
		// Without flag 1 a tap does nothing, mirroring the details menu entry.
		if (historyItem.hasFlag((byte) 1)) {
			openDetails();
		}
	}

	@Override public final boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case 100:
				openDetails();
				break;
			case 101:
				String message = ResourceHelper.getString(StringIds.IDS_DIRECT_DEBIT_REVOKE_CONFIRM_MESSAGE);
				parentList.getNavigator().showYesNo(ResourceHelper.getString(StringIds.IDS_INFORMATION), message,
						new DirectDebitHistoryRevokeListener(this));
				break;
		}

		// Returns true for every id, so even an unknown menu item counts as handled.
		return true;
	}

	@Override
	public final boolean matchesQuery(String query) {
		return true;
	}

	/**
	 * Lets the list set divider visibility before the row is added to the adapter.
	 */
	public final ViewVisibility getDividers() {
		return dividers;
	}
}
