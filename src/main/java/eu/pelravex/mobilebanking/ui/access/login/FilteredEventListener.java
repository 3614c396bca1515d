/*
 * Success handler that LoginController installs on its query controller: an OK result's store goes
 * to the push handler first, and the whole QueryContext reaches LoginResultHandler.handleResult
 * only when handlePush returns false.
 */
package eu.pelravex.mobilebanking.ui.access.login;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import app.postprocess.WarningPostHandler;
import app.query.QueryContext;

public final class FilteredEventListener extends WarningPostHandler {

    final LoginController loginController;

    public FilteredEventListener(LoginController loginController, WindowController windowController) {
        super(windowController);
        this.loginController = loginController;
    }

    @Override
    protected final void onOk(QueryContext cs) {
        if(!this.loginController.menuController.handlePush(cs.getStore())) {
            this.loginController.formController.handleResult(cs);
        }

    }
}
