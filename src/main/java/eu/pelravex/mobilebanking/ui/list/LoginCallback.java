/*
 * Request callback for a login. After the base success handling, it starts a new application
 * session and then refreshes the controller's activity so the list redraws within that session.
 * Failure handling is left entirely to RequestCallback.
 */
package eu.pelravex.mobilebanking.ui.list;

import app.postprocess.RequestCallback;
import app.postprocess.ResultListener;
import app.query.QueryContext;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class LoginCallback extends RequestCallback {

    final ListActionHandler controller;

    LoginCallback(ListActionHandler controller, WindowController screen, ResultListener listener) {
        super(screen, listener);
        this.controller = controller;
    }

    @Override
    public final void onSuccess(QueryContext ctx) {
        super.onSuccess(ctx);
        eMobileBankingApp.getInstance().startSession();
        controller.activity.refresh();
    }
}
