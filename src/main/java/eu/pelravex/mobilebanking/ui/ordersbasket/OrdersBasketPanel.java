package eu.pelravex.mobilebanking.ui.ordersbasket;

import app.balance.BalanceModule;
import app.balance.BalanceRecord;
import app.offline.Page;
import app.offline.PackageKey;
import app.payments.TransferType;
import app.postprocess.RequestCallback;
import app.products.ProductType;
import app.resources.AttrIds;
import app.util.ResourceHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import menu.MenuCommand;
import menu.WindowDescription;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.PagedListPage;
import eu.pelravex.mobilebanking.ui.transfer.TransferIconMapper;

import java.util.List;

/**
 * Controller for the orders basket, requesting pages with key "OB". readPage keeps the records
 * from the latest BalanceModule. populate builds OrdersBasketListItem rows with alternating
 * backgrounds, icons chosen by transfer type, and checkboxes that follow selection mode and each
 * record's active flag. The panel also holds state the screen and listeners share. selectionMode
 * is toggled by the edit listener and cleared by OrdersBasketRequestHandler on a completed
 * request. anySelected is recomputed on every populate and read through hasSelected to enable the
 * action buttons. submitAction sends a command for a set of record codes through the app storage.
 */
public final class OrdersBasketPanel extends PagedListPage {

    protected List items;
    protected boolean selectionMode = false;
    protected String iconName = "ic_dynamic_list_signsendico";

    /**
     * Valid only after populate, which recomputes it from scratch each time.
     */
    protected boolean anySelected = false;

    /**
     * Field initializers run before the constructor body, so the handler already exists when
     * setController is called. The panel serves as its page, window controller and result
     * listener.
     */
    private RequestCallback requestListener = new OrdersBasketRequestHandler(this, this, this);

    public OrdersBasketPanel(Bundle p_bundle) {
        super(p_bundle);
        setController(requestListener);
        PackageKey key = new PackageKey("OB");
        setRequest(key);
    }

    public final boolean isSelectionMode() {
        return selectionMode;
    }

    @Override
    public final Intent createIntent(Context context) {
        return new Intent(context, eOrdersBasketList.class);
    }

    @Override
    public final void populate(List p_lstItems) {
        selectNewIcon(p_lstItems);
        // Reset before the loop, so clearing the last active row disables the action buttons on
        // the next rebuild.
        anySelected = false;
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                BalanceRecord rec = (BalanceRecord) items.get(i);
                OrdersBasketListItem line = new OrdersBasketListItem(this, rec);
                line.setSelectionMode(selectionMode);
                line.setSelected(rec.isActive());
                // Shading follows the position in the list: index 0 gets the even background,
                // index 1 the odd, and so on.
                if (i % 2 == 0) {
                    line.setBackgroundAttr(AttrIds.s_list_item_background_even);
                } else {
                    line.setBackgroundAttr(AttrIds.s_list_item_background_odd);
                }
                if (rec.isActive()) {
                    anySelected = true;
                }
                TransferType term = rec.getTerm();
                // A record without a term keeps the row's default icon. iconName is passed to the
                // mapper as its fallback name.
                if (term != null) {
                    String icon = TransferIconMapper.getIconName(term, iconName);
                    line.setIcon(ResourceHelper.getAttrIdentifier(getContext(), icon));
                }
                p_lstItems.add(line);
            }
        }
    }

    @Override
    public final void readPage(Page p_resultPackage) {
        if (p_resultPackage instanceof BalanceModule) {
            // The filtered list is stored as returned, with no copy. A page of any other type
            // leaves the previous list in place.
            items = ((BalanceModule) p_resultPackage).getDescriptor().filterToList((byte) 0);
        }
    }

    public final void submitAction(String[] keys, MenuCommand cmd) {
        // The keys are record codes from getCode, collected either from all active rows by the
        // action listener or from one row by the context menu.
        eMobileBankingApp.getInstance().getStorage().executeObjectAction(getController(), cmd, ProductType.ORDER_BASKET_ITEM, keys);
    }

    public final void setSelectionMode(boolean p_select) {
        selectionMode = p_select;
    }

    @Override
    public final WindowDescription createDataSource() {
        return new WindowDescription(198);
    }

    public final boolean hasSelected() {
        return anySelected;
    }
}
