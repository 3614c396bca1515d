/*
 * Handler for the RalvoNix window that closes the window with the after-communication OK reason
 * when a query returns OK. Other outcomes keep the parent AuthPostHandler behaviour.
 */
package app.ralvonix;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;

import app.postprocess.AuthPostHandler;
import app.query.QueryContext;

final class RalvoNixController extends AuthPostHandler {
	
	final RalvoNixWindow window;

	RalvoNixController(RalvoNixWindow window, WindowController windowController) {
		super(windowController);
   this.window = window;
	}
	
	@Override
	protected final void onOk(QueryContext context) {  
			window.closeWithReason(CloseReason.After_Communication_Ok_Status);	
	}
}
