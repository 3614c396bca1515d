/*
 * Row of the cyclic transfer list for one CniRecord. bindViews fills the row layout,
 * onCreateContextMenu offers flag-gated actions, and onContextItemSelected dispatches them.
 * Activate, delete and suspend go through yes/no dialogs whose listeners read this item's host and
 * transfer fields to call app storage. Signing calls the host directly, cast to
 * CyclicTransferController. matchesQuery lets the list filter rows by text.
 */
package eu.pelravex.mobilebanking.ui.transfer.cyclic;

import app.util.AmountFormatter;
import app.util.DateFormatter;
import app.util.ResourceHelper;
import app.util.StringUtils;

import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import cn.CniRecord;
import cn.FundType;


import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import gridmodel.BaseListItem;

public final class CyclicTransferListItem extends BaseListItem {
	private static final int LAYOUT = LayoutIds.cycle_transfers_list_item;
	/**
	 * The host and transfer fields are read directly by ActivateListener, DeleteListener and
	 * SuspendListener, and the constructor sets both before any menu can appear.
	 */
	protected BaseMobileBankingList host;
	protected CniRecord transfer;
	private static int currentPosition = -1;
	protected int position = -1;

	public CyclicTransferListItem(BaseMobileBankingList list, CniRecord data) {
		super(list.getActivityContext().getContext(), data);
		transfer = data;

		this.host = list;
	}

	private void setTextById(int id, String text) {
		((TextView) itemView.findViewById(id)).setText(text);
	}

	@Override
	protected int getLayoutRes() {
		return LAYOUT;
	}

	@Override
	protected void bindViews() {
		// Label and record field pairs as bound here: name shows currency, amount shows the
		// formatted amount followed by the description, frequency shows the comment, status shows
		// the account number, and end date shows the start date.
		setTextById(ViewIds.cyclic_transfer_list_item_name, transfer.getCurrency());
		String amount = AmountFormatter.format(transfer.getAmount().doubleValue()) + " " + transfer.getDescription();
		setTextById(ViewIds.cyclic_transfer_list_item_amount, amount);
		// When the product code is null or empty the title view is set to GONE, so it takes no
		// space; otherwise it gets a label prefix.
		if (StringUtils.isNullOrEmpty(transfer.getProductCode())) {
			itemView.findViewById(ViewIds.cyclic_transfer_list_item_title).setVisibility(View.GONE);
		} else {
			setTextById(ViewIds.cyclic_transfer_list_item_title, ResourceHelper.getString(StringIds.IDS_CYCLE_TRANSFER_LIST_TITLE_LABEL) + ": "
					+ transfer.getProductCode());
		}
		setTextById(ViewIds.cyclic_transfer_list_item_freq, ResourceHelper.getString(StringIds.IDS_CYCLE_TRANSFER_LIST_FREQ_LABEL) + ": " + transfer.getComment());


		setTextById(ViewIds.cyclic_transfer_list_item_status, ResourceHelper.getString(StringIds.IDS_CYCLE_TRANSFER_LIST_STATUS_LABEL) + ": "
				+ transfer.getAccountNumber());
		// With no start date the date view's text is not set here at all.
		if (transfer.getStartDate() != null) {
			setTextById(ViewIds.cyclic_transfer_list_item_end_date, ResourceHelper.getString(StringIds.IDS_CYCLE_TRANSFER_LIST_END_DATE_LABEL) + ": "
					+ DateFormatter.format(transfer.getStartDate(), app.config4.DateFormatter.getDateFormat()));
		}

		int list_icon = ResourceHelper.getThemeResourceId(context, AttrIds.ic_dynamic_list_cycletrnico);
		((ImageView) itemView.findViewById(ViewIds.imageView1)).setImageResource(list_icon);

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		menu.setHeaderTitle(transfer.getCurrency());

		// Uses the same flags and ids as the details menu, without icons. Flag 39 also adds Sign
		// (305), which is handled only in this class.
		if (transfer.hasFlag((byte) 3)) {
			menu.add(1, 300, 0, ResourceHelper.getString(StringIds.IDS_CYCLE_TRANSFER_LIST_MENU_ACTIVATE));
		}

		if (transfer.hasFlag((byte) 21)) {
			if (transfer.getFundType() != FundType.INVESTMENT_FUND) {
				menu.add(1, 301, 0, ResourceHelper.getString(StringIds.IDS_CYCLE_TRANSFER_LIST_MENU_MODIFY));
			} else {
				menu.add(1, 302, 0, ResourceHelper.getString(StringIds.IDS_CYCLE_TRANSFER_LIST_MENU_MANAGE));
			}

		}

		if (transfer.hasFlag((byte) 23)) {
			menu.add(1, 303, 0, ResourceHelper.getString(StringIds.IDS_CYCLE_TRANSFER_LIST_MENU_DELETE));
		}

		if (transfer.hasFlag((byte) 35)) {
			menu.add(1, 304, 0, ResourceHelper.getString(StringIds.IDS_CYCLE_TRANSFER_LIST_MENU_SUSPEND));
		}

		if (transfer.hasFlag((byte) 39)) {
			menu.add(1, 305, 0, ResourceHelper.getString(StringIds.IDS_OPERATION_SIGN_MENU_LABEL));
		}

	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		try {
			switch (item.getItemId()) {
			case 300:
				this.host.getNavigator().showYesNo(context.getString(StringIds.IDS_INFORMATION),
								context.getString(StringIds.IDS_CYCLE_TRANSFER_ACTIVATE_QUESTION), new ActivateListener(this));
				break;
			case 301:
				openEditWindow();
				break;
			case 302:
				openEditWindow();
				break;
			case 303:
				this.host.getNavigator().showYesNo(context.getString(StringIds.IDS_INFORMATION),
								context.getString(StringIds.IDS_CYCLE_TRANSFER_DELETE_QUESTION), new DeleteListener(this));
				break;
			case 304:
				this.host.getNavigator().showYesNo(context.getString(StringIds.IDS_INFORMATION),
						context.getString(StringIds.IDS_CYCLE_TRANSFER_SUSPEND_QUESTION), new SuspendListener(this));
				break;

			case 305:
				((CyclicTransferController) this.host).sign(transfer.getSecondaryKey());
				break;

			default:
				break;
			}
		} catch (Exception e) {
			// Errors are reported with code 5428 and the item counts as unhandled.
			ErrorReporter.showError(e, 5428);
			return false;
		}
		return true;
	}

	@SuppressWarnings("deprecation")
	private void openEditWindow() {
		eWindowManager.WindowLauncherBuilder builder = eWindowManager.newBuilder(-150);
		builder.withObject("PARAMETR", (Object) "EMB_CyclicTran_Edit");
		builder.withObject("PARAMETR_SECOND", (Object) transfer.getReference());
		// Unlike the details screen, this launches the edit window through the host list's
		// launchWindow rather than builder.start.
		host.launchWindow(builder);
	}

	@Override
	public boolean matchesQuery(String text) {
		// The query is lowercased once, and each field in turn is lowercased and tested as a
		// substring, so "eur" matches a currency of "EUR". The first match ends the chain, and a
		// null transfer gives false. The start date is formatted with the configured date format
		// before it is compared the same way.
		text = text.toLowerCase();
		boolean matches = false;

		if (transfer != null) {
			if (transfer.getCurrency() != null && transfer.getCurrency().toLowerCase().contains(text))
				matches = true;
			else if (transfer.getProductCode() != null && transfer.getProductCode().toLowerCase().contains(text))
				matches = true;
			else if (transfer.getAccountNumber() != null && transfer.getAccountNumber().toLowerCase().contains(text))
				matches = true;
			else if (transfer.getComment() != null && transfer.getComment().toLowerCase().contains(text))
				matches = true;
			else if (transfer.getStartDate() != null && DateFormatter.format(transfer.getStartDate(), app.config4.DateFormatter.getDateFormat()) != null
					&& DateFormatter.format(transfer.getStartDate(), app.config4.DateFormatter.getDateFormat()).toLowerCase().contains(text))
				matches = true;
		}

		return matches;

	}

}
