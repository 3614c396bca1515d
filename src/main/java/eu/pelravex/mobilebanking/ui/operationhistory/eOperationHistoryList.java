/*
 * List screen for operation history. A tap on a row and the single context-menu entry both store
 * the record in selectedItem and then call openDetails. openDetails opens the details window
 * (builder id -167) with the record's secondary key and the HISTORY_OPERATION type only when the
 * record has flag 1. Otherwise it shows a caution message. onStateChanged reapplies the title, the
 * fade-in layout animation and the page title on every rebuild.
 */
package eu.pelravex.mobilebanking.ui.operationhistory;

import app.invoice.InvoiceRecord;
import app.products.ProductType;
import app.resources.AnimationIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingExtendList;

public class eOperationHistoryList extends eMobileBankingExtendList {

    /**
     * Holds the row last long-pressed or tapped. onCreateContextMenu sets it so that
     * onContextItemSelected, which runs later, knows which record to act on.
     */
    private InvoiceRecord selectedItem = null;

    private void openDetails() {
        // Flag 1 is the same test onCreateContextMenu uses to offer the details entry, so from the
        // menu this branch is always taken and the message branch is reached from taps.
        if (selectedItem != null && selectedItem.hasFlag((byte) 1)) {
            try {
                WindowLauncherBuilder m_WLBuilder =
                        eWindowManager.newBuilder(-167);
                m_WLBuilder.withString("PARAMETR", selectedItem.getSecondaryKey());
                m_WLBuilder.withInt("ITEM_TYPE", ProductType.HISTORY_OPERATION.ordinal());
                m_WLBuilder.start();
            } catch (Exception e) {
                // Launch failures are reported with code 5511 instead of escaping from the click
                // or menu callback.
                ErrorReporter.showError(e, 5511);
            }
        } else {
            String title = ResourceHelper.getString(StringIds.IDS_CAUTION);
            String message =
                    ResourceHelper.getString(StringIds.IDS_VMB_CYCLIC_TRANS_DETAILS_UNAVAILABLE);
            getNavigator().showMessage(title, message);
        }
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
    protected final void onStateChanged(BuildReason p_reason) {
        // super runs first so the base rebuild finishes before the title, animation and page title
        // are set on top of it.
        super.onStateChanged(p_reason);
        setTitle(StringIds.IDS_TRANSACTIONS_HISTORY_OPERATIONS_FORM_TITLE);
        LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(this, AnimationIds.layout_fade_in);
        getListView().setLayoutAnimation(controller);
        applyPageTitle();
    }

    @Override
    public final int getWindowId() {
        return 201;
    }

    @Override
    public boolean onContextItemSelected(MenuItem p_item) {
        // The superclass result is ignored. The method returns true only for item id 1, the one
        // entry onCreateContextMenu adds.
        super.onContextItemSelected(p_item);
        boolean appliedSelection = true;
        switch (p_item.getItemId()) {
            case 1:
                openDetails();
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
        // Unlike onItemClick, this has no instanceof check, so every adapter item reached by a
        // long press must be an InvoiceRecord.
        selectedItem = (InvoiceRecord) adapter.getItem(info.position);
        // Without flag 1, neither a header nor an entry is added and the context menu stays empty.
        if (selectedItem.hasFlag((byte) 1)) {
            p_menu.setHeaderTitle(selectedItem.getCustomer());
            p_menu.add(
                    1,
                    1,
                    0,
                    getString(StringIds.IDS_PORTFOLIO_DETAILS_CC_MENU_LABEL));
        }
    }

    @Override
    public void onItemClick(AdapterView l, View v, int position, long id) {
        Object item = l.getItemAtPosition(position);
        // Rows whose item is not an InvoiceRecord are ignored, and selectedItem keeps its previous
        // value.
        if (item instanceof InvoiceRecord) {
            selectedItem = (InvoiceRecord) item;
            openDetails();
        }
    }
}
