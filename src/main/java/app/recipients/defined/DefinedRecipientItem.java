/*
 * A list row for one TransferDetails recipient. It caches name, account and comment for display
 * and search. A tap with flag 36 starts the execute-transfer window for this recipient. The
 * context menu offers delete when flag 23 is set, and delete runs as a storage object action.
 */
package app.recipients.defined;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import app.messages2.ViewHelper;
import app.payments.TransferDetails;
import app.products.ProductType;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import gridmodel.BaseListItem;

import menu.MenuCommand;

public final class DefinedRecipientItem extends BaseListItem {
	/**
	 * Kept as the base type, so this row works in any BaseMobileBankingList.
	 */
	BaseMobileBankingList parentWindow;
	TransferDetails recipient;
	private String recipientName;
	private String recipientOwner;
	private String bankName;

	public DefinedRecipientItem(BaseMobileBankingList window, TransferDetails child) {
		super(window.getContext(), child);
		parentWindow = window;
		recipient = child;
		recipientName = child.getRecipient();
		recipientOwner = child.getAccount();
		bankName = child.getComment();
	}

	@Override
	protected final void bindViews() {
		ViewHelper.setTextById(itemView, ViewIds.defined_recipient_name, recipientName);
		ViewHelper.setTextById(itemView, ViewIds.defined_recipient_owner, recipientOwner);
		ViewHelper.setTextById(itemView, ViewIds.defined_recipient_bank_name, bankName);
	}

	@Override public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo adapterMenuInfo) {
		if (recipient.hasFlag((byte) 23)) {
			menu.add(1, 300, 0, ResourceHelper.getString(StringIds.IDS_BROKER_CYCLIC_TRANS_DELETE_OPTION));
		}
	}

	@Override public final void onItemClick(AdapterView l, View v, int position, long id) {
		// Without flag 36 a tap does nothing. With it, window -150 opens with the action name and
		// recipient key, under request 6146.
		if (recipient.hasFlag((byte) 36)) {
			WindowLauncherBuilder builder = eWindowManager.newBuilder(-150);
			builder.withObject("PARAMETR", "EMB_BenefTran_Execute");
			builder.withObject("PARAMETR_SECOND", recipient.getKey());
			parentWindow.launchWindowForResult(builder, 6146);
		}
	}

	@Override public final boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case 300:
				// Deletes through the app storage as a DEFINED_ACCOUNTS action on this one key,
				// reporting to the parent window's controller.
				eMobileBankingApp.getInstance().getStorage().executeObjectAction(parentWindow.getController(),
						MenuCommand.Delete, ProductType.DEFINED_ACCOUNTS, new String[] { recipient.getKey() });
				break;
		}
		return true;
	}

	@Override
	public final boolean matchesQuery(String query) {
		// Search matches against the recipient name, the account and the comment shown as the bank
		// name.
		return containsAny(query, recipientName, recipientOwner, bankName);
	}

	@Override
	protected final int getLayoutRes() {
		return LayoutIds.defined_recipient_list_item;
	}
}
