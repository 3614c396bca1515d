/*
 * Backs the paged pending-operations list. It builds the PO request, narrowed when a PARAMETR
 * filter is given, and turns each page into a PoDefinition. Only flagged rows become
 * PendingOperationListItem entries. It also offers the revoke and copy actions that the list
 * activity calls. A RefreshListener is installed as the controller's failure handler and refreshes
 * the list through the static refresh bridge.
 */
package eu.pelravex.mobilebanking.ui.transfer.pendingoperation;

import app.offline.Page;
import app.offline.PackageKey;
import app.products.ProductType;
import app.resources.StringIds;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import menu.WindowDescription;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.PagedListPage;
import po.PoDefinition;
import po.PoProduct;
import po.PoRecord;

import java.util.List;

import app.postprocess.AuthPostHandler;

public final class PendingOperationDynamicList extends PagedListPage {
    private String iconName = "ic_dynamic_list_queue_trans_icon";
    private String filterValue;
    protected PoDefinition operations;
    /**
     * Field initializers run after super(bundle) but before the constructor body, so this listener
     * exists when setFailureHandler is called; the list is passed both as owner and as
     * WindowController.
     */
    private AuthPostHandler refreshListener = new RefreshListener(this, this);

    public PendingOperationDynamicList(Bundle bundle) {
        super(bundle);

        // Without PARAMETR the request is the plain PO key; with it, for example PARAMETR set to
        // "X", the key becomes PO plus "X".
        filterValue = !bundle.containsKey("PARAMETR") ? null : bundle
                .getString("PARAMETR");
        getController().setFailureHandler(refreshListener);
        setRequest(filterValue == null ? new PackageKey("PO") :
                new PackageKey("PO", filterValue));
    }

    // Lets RefreshListener reach the inherited refresh method
    static void refresh(PendingOperationDynamicList list) {
        list.onRefresh(false);
    }

    @Override
    public final WindowDescription createDataSource() {
        return new WindowDescription(144);
    }

    @Override
    public final Intent createIntent(Context context) {
        return new Intent(context, ePendingOperationList.class);
    }

    public final void revokeOperation(String serviceGuid) {
        eMobileBankingApp.getInstance().getStorage().revokeOperation(getController(), ProductType.PENDING_OPERATION,
                serviceGuid);
    }

    @Override
    protected final void populate(List items) {
        // operations stays null until readPage runs, so an earlier populate adds nothing; after
        // that only rows with flag 0 are listed, for example 5 rows with 3 flagged give 3 items.
        if (operations != null) {
            for (int i = 0; i < operations.size(); i++) {
                PoRecord record = (PoRecord) operations.getRow(i);

                if (record.hasFlag((byte) 0)) {
                    items.add(new PendingOperationListItem(this, record));
                }
            }
        }
    }

    @Override
    public final void readPage(Page page) {
        // The cast expects every page handed to this list to be a PoProduct.
        operations = ((PoProduct) page).getPoDefinition();
    }

    public static int getRevokeDialogMessage() {
        return StringIds.IDS_REVOKE_PENDING_OPERATION_DIALOG_CONTENT;
    }

    public final void copyOperation(String serviceGuid) {
        try {
            WindowLauncherBuilder builder = eWindowManager.newBuilder(-150);
            builder.withObject("PARAMETR", (Object) "EMB_Copy_Operation");
            builder.withObject("PARAMETR_SECOND", (Object) serviceGuid);
            // Unlike the details screen, launching goes through the page's launchWindow rather
            // than builder.start; failures are reported with code 5104.
            launchWindow(builder);
        } catch (Exception e) {
            ErrorReporter.showError(e, 5104);
        }
    }
}
