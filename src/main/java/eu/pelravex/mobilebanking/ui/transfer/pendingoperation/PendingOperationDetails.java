/*
 * Supplies the details screen for one pending operation: the PO package key and POI object name, a
 * PoRecord fetched by a direct service call, and an options menu whose revoke and copy entries
 * depend on flags of that record. inflateMenu and onMenuItemSelected share item ids 1 and 2 in
 * group 1, and both cast getDetails() to PoRecord, so they expect loadDetails to have stored one
 * first.
 */
package eu.pelravex.mobilebanking.ui.transfer.pendingoperation;

import app.offline.PackageKey;
import app.offline.PackageRegistry;
import app.products.ProductType;
import app.products.ServiceCalls;
import app.resources.DrawableIds;
import app.resources.StringIds;
import app.util.ResourceHelper;
import android.content.Context;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.genericdetails.GenericDetailsContext;
import po.PoRecord;

public class PendingOperationDetails extends GenericDetailsContext {
    @Override
    public final PackageKey getCacheKey() {
        // A new key is built on each call; it names the same PO package that loadDetails queries.
        return new PackageKey("PO");
    }

    @Override
    public final String getMenuLabel() {
        return "Szczegóły";
    }

    @Override
    public final Integer getTypeOrdinal() {
        return ProductType.PENDING_OPERATION.ordinal();
    }

    @Override
    public final void inflateMenu(Menu menu, MenuInflater inflater, Context context) {
        super.inflateMenu(menu, inflater, context);

        // Revoke (id 1) is offered only when the record has flag 23 and copy (id 2) only when it
        // has flag 34; a record with both gets both items, and one with neither gets only the base
        // menu.
        if (((PoRecord) getDetails()).hasFlag((byte) 23)) {
            MenuItem item = menu.add(1, 1, 0,
                    ResourceHelper.getString(StringIds.IDS_REVOKE_PENDING_OPERATION));
            item.setIcon(DrawableIds.ic_menu_option_revoke_pending_operation);
        }

        if (((PoRecord) getDetails()).hasFlag((byte) 34)) {
            MenuItem item = menu.add(1, 2, 0,
                    ResourceHelper.getString(StringIds.IDS_QUEUED_TRANS_COPY_OPERATION));
            item.setIcon(DrawableIds.ic_menu_option_copy_operation);
        }
    }

    @Override
    public final int getContextId() {
        return 143;
    }

    @Override
    public final String getObjectName() {
        return "POI";
    }

    @Override
    public final void loadDetails(PackageRegistry registry) {
        // The registry argument is not used; the record comes from a direct call with the PO
        // package, the POI object and the inherited detailsKey, and the cast expects a PoRecord
        // back.
        PoRecord details = (PoRecord) ServiceCalls.invokeDirect("PO", "POI", detailsKey);
        setDetails(details);
    }

    @Override
    public final String getHeaderText() {
        return null;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem item) {
        // Both branches act on the record's secondary key; every id, including ones not handled
        // here, returns true.
        switch (item.getItemId()) {
            case 1:
                String id = ((PoRecord) getDetails()).getSecondaryKey();
                // Revocation runs through app storage on the parent list's controller.
                eMobileBankingApp.getInstance().getStorage().revokeOperation(parentList.getController(),
                        ProductType.PENDING_OPERATION, id);
                break;
            case 2:
                String operationId = ((PoRecord) getDetails()).getSecondaryKey();
                try {
                    // The copy window opens and the details close; a failure anywhere in this
                    // block is reported with code 5108.
                    WindowLauncherBuilder builder = eWindowManager.newBuilder(-150);
                    builder.withObject("PARAMETR", (Object) "EMB_Copy_Operation");
                    builder.withObject("PARAMETR_SECOND", (Object) operationId);
                    builder.start();
                    // Closing comes after start returns, so if start throws, the details stay
                    // open.
                    parentList.closeWithReason(CloseReason.Closed_By_Developer);
                } catch (Exception e) {
                    ErrorReporter.showError(e, 5108);

                }
                break;
        }
        return true;
    }
}
