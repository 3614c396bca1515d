/*
 * Shows one corporate account row with three lines of text and builds its long-press menu and
 * click action. bindViews computes the strings and keeps them in fields, and matchesQuery later
 * searches those fields, so filtering sees values only after the row is bound. The context menu
 * combines permission flags from the app's sync configuration with flags on the account itself.
 * Menu entries are placed in submenus when hasHistoryAndDetails returns true. Tapping the row
 * opens the account details by title.
 */
package eu.pelravex.mobilebanking.ui.corporate.account;

import android.view.ContextMenu;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import accountmodel.Account;

import app.config4.PermissionFlags;
import app.messages2.ViewHelper;
import app.resources.AttrIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.AmountFormatter;
import app.util.ResourceHelper;
import app.util.StringUtils;

import eu.pelravex.base.mobilebanking.ui.base.list.FilterableList;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.account.AccountListItem;

public final class CorporateAccountItem extends AccountListItem {
    /**
     * Holds the account code followed by the currency in brackets: code "123" and currency "EUR"
     * give "123 (EUR)".
     */
    protected String title2;
    protected String bookingBalanceText;
    /**
     * Holds the formatted ledger balance, a space and the currency code; bookingBalanceText puts a
     * localized label and ": " in front of it, and the available pair is built the same way from
     * getAmount.
     */
    protected String bookingBalance;
    protected String availableBalanceText;
    protected String availableBalance;

    public CorporateAccountItem(FilterableList parentList, final Account item) {
        super(parentList, item);
        // Sets the inherited account field that bindViews, the menu and the click handler all
        // read.
        this.account = item;
    }

    @Override
    protected final void bindViews() {
        String currencyCode = account.getCurrencyCode();
        title2 = account.getCode() + " (" + currencyCode + ")";
        bookingBalance = AmountFormatter.format(account.getLedgerBalance()) + " " + currencyCode;
        bookingBalanceText = ResourceHelper.getString(StringIds.IDS_CORPO_ACC_LIST_ACCBALANCE) + ": " + bookingBalance;
        availableBalance = AmountFormatter.format(account.getAmount()) + " " + currencyCode;
        availableBalanceText = ResourceHelper.getString(StringIds.IDS_CORPO_ACC_LIST_BALANCE) + ": " + availableBalance;

        // Loads the row icon by iconKey into the icon view of the triple-line layout, passing the
        // list icon attribute along.
        new ViewHelper(context).setIconByKey(iconKey, AttrIds.ic_dynamic_list_accico, itemView, ViewIds.triple_line_icon_text_list_item_img);
        TextView tv2 = (TextView) itemView.findViewById(ViewIds.triple_line_icon_text_list_item_desc1);
        TextView tv3 = (TextView) itemView.findViewById(ViewIds.triple_line_icon_text_list_item_desc2);
        TextView tv = (TextView) itemView.findViewById(ViewIds.triple_line_icon_text_list_item_text);

        tv.setText(title2);
        tv2.setText(bookingBalanceText);
        tv3.setText(availableBalanceText);
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Starts as the root menu, so transfer items go straight into it unless a transfer submenu
        // replaces it below.
        Menu transferMenu = menu;

        PermissionFlags globalConfig = eMobileBankingApp.getConfiguration().getSyncConfig();

        menu.setHeaderTitle(this.account.getCode());
        // Each boolean reads one permission flag from the sync configuration; these flags are
        // separate from the account flags read further down.
        boolean canViewHistory = globalConfig.hasFlag(1);
        boolean permission2 = globalConfig.hasFlag(2);
        boolean permission32 = globalConfig.hasFlag(32);
        boolean permission4 = globalConfig.hasFlag(4);
        boolean canViewDetails = globalConfig.hasFlag(16);
        boolean canSendAccountNumber = globalConfig.hasFlag(8);
        boolean permission1024 = globalConfig.hasFlag(1024);
        boolean canLocalTransfer = globalConfig.hasFlag(64);
        boolean canInternalTransfer = globalConfig.hasFlag(128);

        // checkable is true when any of the seven account-action permissions is set;
        // trackingEnabled is true when either transfer permission is set.
        boolean checkable = canViewHistory || permission2 || permission32 || permission4 || canViewDetails || canSendAccountNumber || permission1024;
        boolean trackingEnabled = canLocalTransfer || canInternalTransfer;

        boolean advanced = hasHistoryAndDetails();

        // These checks read the account's own flags. Flag 14 and getKind are called, but their
        // results are not used.
        boolean hasHistory = account.hasFlag((byte) 2);
        boolean feature10 = account.hasFlag((byte) 10);
        boolean hasDetails = account.hasFlag((byte) 1);
        boolean feature15 = account.hasFlag((byte) 15);
        boolean feature12 = account.hasFlag((byte) 12);
        account.hasFlag((byte) 14);
        boolean hasAlias = StringUtils.isNotEmpty(account.getAlias());
        account.getKind();

        // Account actions
        if (checkable && (hasHistory || feature10 || hasDetails || feature15 || canSendAccountNumber || feature12 || hasAlias)) {
            Menu moreMenu;
            // When advanced is true, items go into a group-1 submenu with id -1; otherwise they
            // are added to the root menu.
            if (advanced) {
                moreMenu = menu.addSubMenu(1, -1, 0, app.util2.StringUtils.getMoreText(StringIds.IDS_ACC_LIST_ACCOUNT_MENU_LABEL));
            } else {
                moreMenu = menu;
            }
            if (hasHistory && canViewHistory) {
                // The ids 300, 303, 207 and 304 tell the selection handler which action was
                // chosen; the order values 0, 3, 4 and 5 put history first and details last.
                moreMenu.add(1, 300, 0, ResourceHelper.getString(StringIds.IDS_ACC_DETAILS_HISTORY_MENU_LABEL));
            }
            if (canSendAccountNumber) {
                moreMenu.add(1, 303, 3, ResourceHelper.getString(StringIds.IDS_ACC_DETAILS_SEND_ACC_NO_MENU_LABEL));
            }
            if (hasAlias) {
                moreMenu.add(1, 207, 4, ResourceHelper.getString(StringIds.IDS_CORPO_ACC_LIST_NETBALANCE_MENU_LABEL));
            }
            if (hasDetails && canViewDetails) {
                moreMenu.add(1, 304, 5, ResourceHelper.getString(StringIds.IDS_ACC_LIST_DETAILS_MENU_LABEL));
            }
        }

        // Transfer actions
        if (!eMobileBankingApp.getSettings().getLoginHandler().getDescription().equals("2")
                && (account.hasFlag((byte) 7) || account.hasFlag((byte) 5)) && trackingEnabled) {
            if (advanced) {
                transferMenu = menu.addSubMenu(1, -1, 0, app.util2.StringUtils.getMoreText(StringIds.IDS_ACC_LIST_TRANSFER_MENU_LABEL));
            }
            // Both the account feature and the permission flag are needed to add this item.
            if (account.hasFlag((byte) 7) && canLocalTransfer) {
                transferMenu.add(1, 310, 7, ResourceHelper.getString(StringIds.IDS_ACC_DETAILS_LOCAL_TRANSFER_MENU_LABEL));
            }
            if (account.hasFlag((byte) 5) && canInternalTransfer) {
                // This item uses group 100, while every other entry in this menu uses group 1.
                transferMenu.add(100, 311, 8, ResourceHelper.getString(StringIds.IDS_ACC_LIST_INTERNAL_TRANSFER_MENU_LABEL));
            }
        }
    }

    @Override
    public final void onItemClick(AdapterView l, View v, int position, long id) {
        try {
            // Any exception from opening the details is reported through ErrorReporter instead of
            // leaving the click handler.
            openAccountDetails(account.getTitle());
        } catch (Exception e) {
            ErrorReporter.showError(e, 0xa4);
        }
    }

    @Override
    public final boolean matchesQuery(String filterString) {
        // Searches the three strings set by bindViews; they stay null until the row has been
        // bound.
        return containsAny(filterString, title2, bookingBalance, availableBalance);
    }
}
