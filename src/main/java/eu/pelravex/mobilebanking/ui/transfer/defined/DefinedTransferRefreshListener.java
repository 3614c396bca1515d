package eu.pelravex.mobilebanking.ui.transfer.defined;

import app.postprocess.AuthPostHandler;
import app.query.QueryContext;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;

/**
 * Post-handler that forces a reload of the defined transfer list when a post on it completes with OK.
 */
final class DefinedTransferRefreshListener extends AuthPostHandler {
	
	final DefinedTransferListController controller;

	DefinedTransferRefreshListener(DefinedTransferListController controller, WindowController xiParent) {
		super(xiParent);
		this.controller = controller;
	}

	protected final void onOk(QueryContext context) {
		DefinedTransferListController.refreshList(controller);
	}
}
