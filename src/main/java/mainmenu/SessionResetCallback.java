/*
 * Handles the logout request started by MainMenuFragment.closeWith. Whether logout succeeds or
 * fails, the app is marked inactive, its lifecycle, session and restart steps run in that order,
 * and the client session is switched to SERVER mode.
 */
package mainmenu;

import app.postprocess.RequestCallback;
import app.postprocess.ResultListener;
import app.query.QueryContext;
import app.query.SourceType;
import client.ClientSession;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

@SuppressWarnings("synthetic-access")
final class SessionResetCallback
extends RequestCallback {
    final MainMenuFragment fragment;

    SessionResetCallback(MainMenuFragment fragment, WindowController controller, ResultListener resultListener) {
    	super(controller, resultListener);
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(QueryContext result) {
        // The inherited success handling runs before the app is reset.
        super.onSuccess( result );
		eMobileBankingApp.getInstance().setActive( false );
    	eMobileBankingApp.getInstance().startLifecycle();
        eMobileBankingApp.getInstance().startSession();
		eMobileBankingApp.getInstance().restart();
		ClientSession.getInstance().setMode( SourceType.SERVER );
    }

    @Override
	public final void onFailure( QueryContext result ) {
		// On failure the inherited pendingCount is decremented here, and code 1 is sent to the
		// fragment's controller before the same reset sequence.
		pendingCount--;
        this.fragment.controller.sendCode( 1 );
		eMobileBankingApp.getInstance().setActive( false );
    	eMobileBankingApp.getInstance().startLifecycle();
        eMobileBankingApp.getInstance().startSession();
		eMobileBankingApp.getInstance().restart();
		ClientSession.getInstance().setMode( SourceType.SERVER );
    }
    
}
