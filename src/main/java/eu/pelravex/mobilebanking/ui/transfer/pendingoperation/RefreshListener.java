/*
 * Forwards a successful result from the controller to the owning pending-operation list: onOk
 * calls the list's static refresh bridge, so onRefresh(false) runs on that list.
 */
package eu.pelravex.mobilebanking.ui.transfer.pendingoperation;

import app.postprocess.AuthPostHandler;
import app.query.QueryContext;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;

final class RefreshListener extends AuthPostHandler {
    final PendingOperationDynamicList owner;

    RefreshListener(PendingOperationDynamicList listScreen, WindowController controller) {
        super(controller);
        this.owner = listScreen;
    }

    @Override
    public final void onOk(QueryContext context) {
        PendingOperationDynamicList.refresh(owner);
    }
}
