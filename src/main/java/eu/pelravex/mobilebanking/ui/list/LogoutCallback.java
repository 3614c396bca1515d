/*
 * Finishes a logout request whether it succeeds or fails. Both paths mark the app inactive, clear
 * the login handler, restart the lifecycle and session, and act on the configured LogoutMode. Each
 * path then switches the client session back to SERVER mode as its last step. Success first runs
 * the base RequestCallback handling; failure instead decrements the inherited pending count itself
 * and sends code 1 to the screen.
 */
package eu.pelravex.mobilebanking.ui.list;

import app.config4.LogoutMode;
import app.postprocess.RequestCallback;
import app.postprocess.ResultListener;
import app.query.QueryContext;
import app.query.SourceType;
import client.ClientSession;
import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class LogoutCallback extends RequestCallback {

    final ListActionHandler controller;

    LogoutCallback(ListActionHandler controller, WindowController screen, ResultListener listener) {
        super(screen, listener);
        this.controller = controller;
    }

    @Override
    public final void onSuccess(QueryContext ctx) {
        super.onSuccess(ctx);
        // Only the success path clears demo mode and the profile; the failure path leaves them unchanged.
        eMobileBankingApp.getSettings().setDemoMode(false);
        eMobileBankingApp.getSettings().setLoginHandler(null);
        eMobileBankingApp.getInstance().setActive(false);
        eMobileBankingApp.getInstance().startLifecycle();
        eMobileBankingApp.getInstance().startSession();
        LogoutMode mode = eMobileBankingApp.getConfiguration().getMenuConfig();
        // The mode decides between a restart and a launch report; any other LogoutMode value skips
        // both but still reaches the SERVER mode switch.
        switch (mode) {
            case LOGOUT_AND_CLOSE_APPLICATION:
                eMobileBankingApp.getInstance().restart();
                break;
            case LOGOUT_AND_GOTO_START_ACTIVITY:
                eMobileBankingApp.getInstance().reportLaunch();
                break;
        }
        // Set last, after any restart or launch call has been made.
        ClientSession.getInstance().setMode(SourceType.SERVER);
    }

    @Override
    public final void onFailure(QueryContext ctx) {
        // super.onFailure is not called, so the pending count is decremented here; screen must be
        // a BaseController or the cast throws.
        pendingCount--;
        ((BaseController) screen).sendCode(1);
        eMobileBankingApp.getInstance().setActive(false);
        eMobileBankingApp.getSettings().setLoginHandler(null);
        eMobileBankingApp.getInstance().startLifecycle();
        eMobileBankingApp.getInstance().startSession();
        LogoutMode mode = eMobileBankingApp.getConfiguration().getMenuConfig();
        switch (mode) {
            case LOGOUT_AND_CLOSE_APPLICATION:
                eMobileBankingApp.getInstance().restart();
                break;
            case LOGOUT_AND_GOTO_START_ACTIVITY:
                eMobileBankingApp.getInstance().reportLaunch();
                break;
        }
        ClientSession.getInstance().setMode(SourceType.SERVER);
    }
}
