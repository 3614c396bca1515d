/*
 * Completion callback for the logout request sent by MainMenuFragment.logout. Success and failure
 * both deactivate the app, start its lifecycle and session again, call eMobileBankingApp.restart,
 * and put ClientSession back in SERVER mode.
 */
package eu.pelravex.mobilebanking.ui.mainmenu;

import app.postprocess.RequestCallback;
import app.postprocess.ResultListener;
import app.query.QueryContext;
import app.query.SourceType;
import client.ClientSession;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class MainMenuServerCallback extends RequestCallback {
    final MainMenuFragment owner;

    MainMenuServerCallback(MainMenuFragment fragment, WindowController controller, ResultListener resultListener) {
        super(controller, resultListener);
        this.owner = fragment;
    }

    @Override
    public final void onSuccess(QueryContext result) {
        super.onSuccess(result);
        // The restart steps run in the same order in both methods, with the mode reset last.
        eMobileBankingApp.getInstance().setActive(false);
        eMobileBankingApp.getInstance().startLifecycle();
        eMobileBankingApp.getInstance().startSession();
        eMobileBankingApp.getInstance();
        eMobileBankingApp.restart();
        ClientSession.getInstance().setMode(SourceType.SERVER);
    }

    @Override
    public final void onFailure(QueryContext context) {
        // Failure does not call super, so it lowers pendingCount itself and sends code 1 through
        // the fragment's controller before restarting.
        --this.pendingCount;
        this.owner.controller.sendCode(1);
        eMobileBankingApp.getInstance().setActive(false);
        eMobileBankingApp.getInstance().startLifecycle();
        eMobileBankingApp.getInstance().startSession();
        eMobileBankingApp.getInstance();
        eMobileBankingApp.restart();
        ClientSession.getInstance().setMode(SourceType.SERVER);
    }
}
