/*
 * List screen of the orders basket. A tap either opens a row through openItem, which needs flag 1
 * and opens window 204, or, in selection mode, toggles the row's active flag. A long press builds
 * a context menu from per-record flags and runs the chosen command on that one record through
 * submitSingle. onViewRefresh inflates the bottom bar, wires its buttons to the shared action and
 * select listeners, and places it in the top control bar. onStateChanged then shows the bar only
 * in selection mode and enables the four action buttons only when the panel reports an active
 * record. The action bar's right icon toggles selection mode through OrdersBasketEditListener.
 */
package eu.pelravex.mobilebanking.ui.ordersbasket;

import app.balance.BalanceRecord;
import app.products.ProductType;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;

import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;

import menu.MenuCommand;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingExtendList;

public class eOrdersBasketList extends eMobileBankingExtendList {

    /**
     * The bar and its buttons are created in onViewRefresh. onStateChanged uses them, so it needs
     * a refresh to have run first.
     */
    private View bottomBar;

    private Button signButton;
    private Button sendButton;
    private Button signAndSendButton;
    private Button deleteButton;
    private Button selectAllButton;
    /**
     * Unselect-all only needs a click listener, so it is held as a plain View.
     */
    private View unselectAllButton;

    /**
     * Set in onCreateContextMenu and read in onContextItemSelected, which runs after the user
     * picks an entry.
     */
    private BalanceRecord selectedItem = null;

    /**
     * One listener instance serves all four action buttons, and it tells them apart by view id.
     */
    private View.OnClickListener actionListener = new OrdersBasketActionListener(this);

    private View.OnClickListener selectListener = new OrdersBasketSelectAllListener(this);

    private void openItem(BalanceRecord item) {
        // Flag 1 is the same test that decides whether the context menu offers the details entry.
        if (item.hasFlag((byte) 1)) {
            try {
                WindowLauncherBuilder builder =
                        eWindowManager.newBuilder(204)
                                .withString("PARAMETR", item.getSecondaryKey())
                                .withInt("ITEM_TYPE", ProductType.ORDER_BASKET_ITEM.ordinal());
                // The window is launched through the list screen rather than by calling start on
                // the builder.
                getListScreen().launchWindow(builder);
            } catch (Exception e) {
                // Launch failures are reported with code 5509.
                ErrorReporter.showError(e, 5509);
            }
        } else {
            String title = ResourceHelper.getString(StringIds.IDS_CAUTION);
            String message =
                    ResourceHelper.getString(StringIds.IDS_VMB_CYCLIC_TRANS_DETAILS_UNAVAILABLE);
            getNavigator().showMessage(title, message);
        }
    }

    private void submitSingle(String key, MenuCommand cmd) {
        // A one-element array sends single-row menu actions through the same submitAction path as
        // the bottom bar.
        String[] selected = new String[] {key};
        OrdersBasketPanel listScreen = (OrdersBasketPanel) getListScreen();
        listScreen.submitAction(selected, cmd);
    }

    @Override
    protected final String getEmptyText() {
        return ResourceHelper.getString(StringIds.IDS_EMPTY_LIST);
    }

    @Override
    protected final boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected final void onStateChanged(BuildReason reason) {
        super.onStateChanged(reason);
        setTitle(StringIds.IDS_ORDER_BASKET_TITLE);
        // The right icon and a new edit listener are installed on every state change.
        actionBar.setRightVisibility(0);
        actionBar.setRightImage(DrawableIds.ic_menu_option_edit);
        actionBar.setRightClickListener(new OrdersBasketEditListener(this));
        applyPageTitle();

        if (((OrdersBasketPanel) getListScreen()).isSelectionMode()) {
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            bottomBar.setVisibility(View.GONE);
        }

        OrdersBasketPanel listScreen = (OrdersBasketPanel) getListScreen();
        // hasSelected reflects the last populate, so the enabled state matches the rows that were
        // just built.
        signButton.setEnabled(listScreen.hasSelected());
        sendButton.setEnabled(listScreen.hasSelected());
        signAndSendButton.setEnabled(listScreen.hasSelected());
        deleteButton.setEnabled(listScreen.hasSelected());
    }

    @Override
    protected final synchronized void onViewRefresh(boolean p_sameContent) {
        super.onViewRefresh(p_sameContent);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and attach false; layout params are supplied later, at addView.
        bottomBar =
                inflater.inflate(
                        LayoutIds.mobilebanking_order_basket_bottombar,
                        null,
                        false);
        signButton = (Button) bottomBar.findViewById(ViewIds.order_basket_sign);
        sendButton = (Button) bottomBar.findViewById(ViewIds.order_basket_send);
        signAndSendButton = (Button) bottomBar.findViewById(ViewIds.order_basket_sign_and_send);
        deleteButton = (Button) bottomBar.findViewById(ViewIds.order_basket_delete);
        selectAllButton = (Button) bottomBar.findViewById(ViewIds.order_basket_select_all);
        unselectAllButton = bottomBar.findViewById(ViewIds.order_basket_unselect_all);

        selectAllButton.setOnClickListener(selectListener);
        unselectAllButton.setOnClickListener(selectListener);
        signButton.setOnClickListener(actionListener);
        sendButton.setOnClickListener(actionListener);
        signAndSendButton.setOnClickListener(actionListener);
        deleteButton.setOnClickListener(actionListener);
        // The old content is removed first, so repeated refreshes do not stack several bars.
        getTopControlBar().removeAllViews();
        getTopControlBar().addView(bottomBar,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public final int getWindowId() {
        return 201;
    }

    @Override
    public boolean onContextItemSelected(MenuItem p_item) {
        // Item ids match those added in onCreateContextMenu: 1 opens, 2 signs, 3 deletes, 4 sends,
        // 5 signs and sends. Any other id returns false.
        super.onContextItemSelected(p_item);
        boolean appliedSelection = true;
        switch (p_item.getItemId()) {
            case 1:
                openItem(selectedItem);
                break;
            case 2:
                submitSingle(selectedItem.getCode(), MenuCommand.Sign);
                break;
            case 3:
                submitSingle(selectedItem.getCode(), MenuCommand.Delete);
                break;
            case 4:
                submitSingle(selectedItem.getCode(), MenuCommand.Send);
                break;
            case 5:
                submitSingle(selectedItem.getCode(), MenuCommand.SignAndSend);
                break;
            default:
                appliedSelection = false;
                break;
        }
        return appliedSelection;
    }

    @Override
    public void onCreateContextMenu(
            ContextMenu p_menu, View p_v, ContextMenu.ContextMenuInfo p_menuInfo) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) p_menuInfo;
        BaseAdapter adapter = getListAdapter();
        selectedItem = (BalanceRecord) adapter.getItem(info.position);

        // The flag bytes gate the entries: 1 open, 39 sign, 23 remove, 40 send, 41 sign and send.
        boolean openable = selectedItem.hasFlag((byte) 1);
        boolean signable = selectedItem.hasFlag((byte) 39);
        boolean removeable = selectedItem.hasFlag((byte) 23);
        boolean sendable = selectedItem.hasFlag((byte) 40);
        boolean sigadAndSendable = selectedItem.hasFlag((byte) 41);

        // Only the open, sign and remove flags let the block run. A record with only flag 40 or 41
        // therefore gets an empty menu.
        if (openable || signable || removeable) {
            p_menu.setHeaderTitle(selectedItem.getCategory());

            if (openable) {
                p_menu.add(
                        1,
                        1,
                        0,
                        getString(StringIds.IDS_PORTFOLIO_DETAILS_CC_MENU_LABEL));
            }
            // Every entry has order 0, so entries appear in the order they are added: open, sign,
            // send, sign and send, delete.
            if (signable)
                p_menu.add(
                        1,
                        2,
                        0,
                        getString(StringIds.IDS_OPERATION_SIGN_MENU_LABEL));
            if (sendable)
                p_menu.add(
                        1,
                        4,
                        0,
                        getString(StringIds.IDS_ORDER_BASKET_SEND));
            if (sigadAndSendable)
                p_menu.add(
                        1,
                        5,
                        0,
                        getString(StringIds.IDS_ORDER_BASKET_SIGN_AND_SEND));
            if (removeable)
                p_menu.add(
                        1,
                        3,
                        0,
                        getString(StringIds.IDS_OPERATION_DELETE_MENU_LABEL));
        }
    }

    @Override
    public void onItemClick(AdapterView l, View v, int position, long id) {
        BaseAdapter adapter = getListAdapter();
        BalanceRecord rec = (BalanceRecord) adapter.getItem(position);
        OrdersBasketPanel listScreen = (OrdersBasketPanel) getListScreen();
        // In selection mode a tap flips the record's active flag and rebuilds. For example,
        // tapping the only active row clears it, populate then sets anySelected to false, and the
        // action buttons are disabled.
        if (listScreen.isSelectionMode()) {
            rec.setActive(!rec.isActive());
            try {
                applyState(BuildReason.Other);
            } catch (Exception e) {
                ErrorReporter.showError(e, 5260);
            }
        } else {
            // Outside selection mode a tap opens the details, or shows the caution message when
            // flag 1 is missing.
            openItem(rec);
        }
    }
}
