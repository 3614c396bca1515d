/*
 * Hosts the pending-operations list screen. It sets the title and a cascade layout animation, and
 * builds a context menu from flags on the pressed PoRecord. Revoke and copy go to the
 * PendingOperationDynamicList behind getListScreen, while details open in a separate window.
 * onCreateContextMenu stores the pressed record in selectedOperation and onContextItemSelected
 * reads it, so a menu must be built before its items are handled. When a child window closes with
 * result code 1000 and the ok close result, the list is refreshed.
 */
package eu.pelravex.mobilebanking.ui.transfer.pendingoperation;

import app.resources.AnimationIds;
import app.resources.StringIds;
import app.util.ResourceHelper;
import app.products.ProductType;
import po.PoRecord;

import android.content.Intent;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingExtendList;

public class ePendingOperationList extends eMobileBankingExtendList {
    /**
     * Set on each context-menu creation and read by onContextItemSelected; it stays null until a
     * context menu has been opened.
     */
    private PoRecord selectedOperation = null;

    /**
     * Opens window -167 with the record's secondary key and the pending-operation type ordinal;
     * launch failures are reported with code 100.
     */
    private static void openItem(PoRecord operation) {
        try {
            WindowLauncherBuilder builder = eWindowManager.newBuilder(-167);
            builder.withString("PARAMETR", operation.getSecondaryKey());
            builder.withInt("ITEM_TYPE", ProductType.PENDING_OPERATION.ordinal());
            builder.start();
        } catch (Exception e) {
            ErrorReporter.showError(e, 100);
        }
    }

    @Override
    protected final String getEmptyText() {
        return ResourceHelper.getContextString(this, StringIds.IDS_PENDING_OPERATIONS_EMPTY_LIST);
    }

    @Override
    public final int getWindowId() {
        return 25;
    }

    @Override
    protected final boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected final void onStateChanged(BuildReason reason) {
        super.onStateChanged(reason);

        setTitle(StringIds.IDS_PENDING_OPERATIONS_LIST_TITLE);

        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(this,
                AnimationIds.layout_cascade_scale);
        getListView().setLayoutAnimation(animation);

        applyPageTitle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, a missing extra or a different close result leaves the list as it
        // is.
        if (resultCode == 1000) {
            String result = data.getStringExtra("eu.pelravex.CloseResult");
            if (result != null && result.compareTo("eu.pelravex.CloseResultOk") == 0) {
                try {
                    refresh();
                } catch (Exception e) {
                    ErrorReporter.showError(e, 463);
                }
            }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The base handler runs first and its return value is ignored; ids other than 1, 2 and 3
        // return false.
        super.onContextItemSelected(item);

        boolean result = false;
        switch (item.getItemId()) {
            case 1:
                // Menu id 1 is labelled with the revoke text and revokes by reference, not
                // id.
                String operationId = selectedOperation.getReference();
                ((PendingOperationDynamicList) getListScreen()).revokeOperation(operationId);
                result = true;
                break;
            case 2:
                // Copy also passes the reference, and reuses the operationId variable declared in
                // case 1.
                operationId = selectedOperation.getReference();
                ((PendingOperationDynamicList) getListScreen()).copyOperation(operationId);
                result = true;
                break;
            case 3:
                openItem(selectedOperation);
                result = true;
                break;
        }
        return result;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        // The cast assumes the menu comes from an adapter view, and the adapter item at the
        // pressed position must be a PoRecord.
        selectedOperation = (PoRecord) getListAdapter().getItem(info.position);

        boolean revokeEnabled = selectedOperation.hasFlag((byte) 23);
        boolean copyEnabled = selectedOperation.hasFlag((byte) 34);
        boolean detailsEnabled = selectedOperation.hasFlag((byte) 1);

        // The note becomes the header only when revoke or copy is offered; for example, a record
        // with flag 1 alone gets a single details item and no header, while flags 23 and 34 give a
        // header with two items.
        if (revokeEnabled || copyEnabled) {
            menu.setHeaderTitle(selectedOperation.getNote());
            if (revokeEnabled) {
                getListScreen();
                menu.add(1, 1, 0,
                        getString(PendingOperationDynamicList.getRevokeDialogMessage()));
            }
            if (copyEnabled) {
                menu.add(1, 2, 0, getString(StringIds.IDS_QUEUED_TRANS_COPY_OPERATION));
            }
        }

        if (detailsEnabled) {
            menu.add(1, 3, 0, getString(StringIds.IDS_PORTFOLIO_DETAILS_CC_MENU_LABEL));
        }
    }

    @Override
    public void onItemClick(AdapterView listView, View view, int pos, long id) {
        Object item = listView.getItemAtPosition(pos);
        // Items that are not a PoRecord are ignored; flag 1 decides between opening the details
        // window and showing the IDS_CAUTION title with the capability message.
        if (item instanceof PoRecord) {
            PoRecord operation = (PoRecord) item;
            boolean detailsEnabled = operation.hasFlag((byte) 1);
            if (detailsEnabled) {
                openItem(operation);
            } else {
                String title = ResourceHelper.getString(StringIds.IDS_CAUTION);
                String content = ResourceHelper
                        .getString(StringIds.IDS_ACC_DETAILS_OPTION_UNAVAILABLE_CAPABILITY);
                getListScreen().getNavigator().showMessage(title, content);
            }
        }
    }
}
