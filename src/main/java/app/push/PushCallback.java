/*
 * Set as the failure handler during a push login. On success it marks the app active before the
 * base onOk runs, then asks the PushHandler to open the push's window.
 */
package app.push;

import app.postprocess.AuthPostHandler;
import app.query.QueryContext;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class PushCallback extends AuthPostHandler {


    final PushHandler handler;

    public PushCallback(final PushHandler pushHandler, final WindowController activity) {
        super(activity);
        handler = pushHandler;
    }

    @Override
    protected final void onOk(final QueryContext context) {
        eMobileBankingApp.getInstance().setActive(true);

        super.onOk(context);
        handler.showWindow();
    }
}
