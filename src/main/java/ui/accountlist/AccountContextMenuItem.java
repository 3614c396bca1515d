package ui.accountlist;

import app.config4.PermissionFlags;
import app.messages2.ViewHelper;
import app.messages2.ViewVisibility;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.AmountFormatter;
import app.util.ResourceHelper;

import accountmodel.Account;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.list.FilterableList;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.account.AccountListItem;

/**
 * List row for one account with a long-press context menu. The constructor works out the texts
 * ahead of time: the code as title, two formatted amounts, and the product code as the number.
 * bindViews shows these texts and matchesQuery searches them. onCreateContextMenu checks
 * permission bits from the sync configuration together with the account's own flags to choose the
 * history, transfer and send-number entries, and it also sets hasHistory and hasDetails.
 * onContextItemSelected handles the transfer entry itself and passes every other id to the
 * superclass.
 */
public final class AccountContextMenuItem extends AccountListItem {

    private boolean hasMenuItems;
    private String accountNumber;
    private ViewVisibility styleHelper;

    public AccountContextMenuItem(FilterableList host, Account account, String formattedAccountNumber) {
	super(host, account, formattedAccountNumber);
	this.title = account.getCode();
	// amount comes from account.getAmount and amountLabel from account.getMoney().getAmount, both
	// with fractionDigits; availableFundsText is amount plus the currency, and detailText repeats
	// amountLabel.
	this.amount = AmountFormatter.format(account.getAmount(), fractionDigits);
	this.availableFundsText = ViewHelper.joinWithSpace(amount, currency);
	this.amountLabel = AmountFormatter.format(account.getMoney().getAmount(), fractionDigits);
	this.labelRes = StringIds.IDS_ACCOUNT_LISTITEM_CURRENT_BALANCE;
	this.detailText = amountLabel;
	this.accountNumber = account.getProductCode();
	this.styleHelper = new ViewVisibility();
    }

    @Override
    protected final void bindViews() {
	ViewHelper.setTextById(itemView, ViewIds.triple_line_icon_text_list_item_text, currency);
	ViewHelper.setTextById(itemView, ViewIds.triple_line_icon_text_list_item_desc1, accountNumber);
	ViewHelper.setTextById(itemView, ViewIds.triple_line_icon_text_list_item_desc2, detailText);
	styleHelper.applySecondary(itemView);
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
	PermissionFlags permissionFlags = eMobileBankingApp.getConfiguration().getSyncConfig();
	menu.setHeaderTitle(ResourceHelper.getString(StringIds.IDS_ACC_MENU_TITLE_LABEL));
	// Each permission checked here is a single bit (1, 16, 8, 64, 128, 2048). The details
	// permissions also need a matching account flag.
	boolean transactionHistoryAllowed = permissionFlags.hasFlag(1);
	boolean operationHistoryAllowed = permissionFlags.hasFlag(16);
	boolean payOneOffAllowed = permissionFlags.hasFlag(8);
	boolean balanceHistoryAllowed = permissionFlags.hasFlag(64) && account.hasFlag((byte) 7);
	boolean statementHistoryAllowed = permissionFlags.hasFlag(128) && account.hasFlag((byte) 5);
	boolean financeHistoryAllowed = permissionFlags.hasFlag(2048) && account.hasFlag((byte) 38);
	// hasHistory and hasDetails are written only here, so any reader sees the values from the
	// latest menu creation.
	this.hasHistory = transactionHistoryAllowed || operationHistoryAllowed;
	this.hasDetails = balanceHistoryAllowed || statementHistoryAllowed || financeHistoryAllowed;
	boolean hasAccessToTransactions = account.hasFlag((byte) 2);
	boolean hasAccessToOperations = account.hasFlag((byte) 1);
	// Entries are added only when history is allowed and the account has flag 2 or 1, or when
	// send-number is allowed. For example, with both history permissions, send-number not allowed,
	// and only account flag 1, the operations entry (304) is added, plus the transfer entry (317)
	// if the account also has flag 7.
	if (hasHistory && (hasAccessToTransactions || hasAccessToOperations || payOneOffAllowed)) {
	    if (hasAccessToTransactions && transactionHistoryAllowed) {
		menu.add(1, 300, 0, ResourceHelper.getString(StringIds.IDS_ACC_DETAILS_HISTORY_MENU_LABEL));
	    }
	    if (hasAccessToOperations && operationHistoryAllowed) {
		// The order values 0, 2, 3 and 4 fix the entry order. The transfer entry is in group 100,
		// apart from the others in group 1.
		menu.add(1, 304, 2, ResourceHelper.getString(StringIds.IDS_ACC_LIST_DETAILS_MENU_LABEL));
	    }
	    if (account.hasFlag((byte) 7)) {
		menu.add(100, 317, 3,
			ResourceHelper.getString(StringIds.IDS_ACC_LIST_SEPA_TRANSFER_MENU_LABEL));
	    }
	    if (payOneOffAllowed) {
		menu.add(1, 303, 4, ResourceHelper.getString(StringIds.IDS_ACC_DETAILS_SEND_ACC_NO_MENU_LABEL));
	    }
	}

	// menu.size() also counts entries the menu already had before this method ran.
	this.hasMenuItems = menu.size() > 0;
    }

    @Override
    public final boolean onContextItemSelected(MenuItem item) {
	boolean isHandled = false;
	// Id 317 opens window 251 with a parameter and the account title, and asks for a result with
	// request code 6146 through the host.
	if (item.getItemId() == 317) {
	    eWindowManager.WindowLauncherBuilder builder = eWindowManager.newBuilder(251);
	    builder.withObject("PARAMETR", (Object) "EMB_AccOneOffTran_Execute");
	    builder.withObject("PARAMETR_SECOND", (Object) account.getTitle());
	    host.launchWindowForResult(builder, 6146);
	    isHandled = true;
	} else {
	    isHandled = super.onContextItemSelected(item);
	}
	return isHandled;
    }

    @Override
    public final boolean matchesQuery(String query) {
	// The search covers title, both amounts, the currency and detailText, but not the product code
	// shown as the account number.
	return containsAny(query, title, amount, amountLabel, currency, detailText);
    }

    @Override
    protected final int getLayoutRes() {
	return 2130903109;
    }

}
