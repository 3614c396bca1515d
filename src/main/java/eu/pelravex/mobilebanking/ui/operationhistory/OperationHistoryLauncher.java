/*
 * Entry activity for the operation history list: it installs an OperationHistoryListPanel as its
 * controller and reports window id 201, the same id that panel's data source and
 * eOperationHistoryList use.
 */
package eu.pelravex.mobilebanking.ui.operationhistory;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.mobilebanking.ui.list.PagedListActivity;

public class OperationHistoryLauncher extends PagedListActivity {

    @Override
    protected final BaseController createController(Bundle p_bundle) {
        return new OperationHistoryListPanel();
    }

    @Override
    public final int getWindowId() {
        return 201;
    }
}
