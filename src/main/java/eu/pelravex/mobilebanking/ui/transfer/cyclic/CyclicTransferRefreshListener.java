package eu.pelravex.mobilebanking.ui.transfer.cyclic;

import app.postprocess.AuthPostHandler;
import app.query.QueryContext;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;

/**
 * Post-handler that reloads the cyclic transfer list when a post on it completes with OK.
 */
final class CyclicTransferRefreshListener extends AuthPostHandler {
   
	final CyclicTransferController controller;

	CyclicTransferRefreshListener (CyclicTransferController controller, WindowController xiParent)
	{
		super(xiParent);   
		this.controller = controller;
	}

	/**
	 * This is a forced refresh (true), made through the static bridge because onRefresh is
	 * protected.
	 */
	protected final void onOk(QueryContext context) {
		CyclicTransferController.refreshList(controller);
	}
}
