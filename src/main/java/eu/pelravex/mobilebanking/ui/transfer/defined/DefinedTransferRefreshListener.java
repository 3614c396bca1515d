package eu.pelravex.mobilebanking.ui.transfer.defined;

import app.postprocess.AuthPostHandler;
import app.query.QueryContext;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;

/**
 * Post-handler that forces a reload of the defined transfer list when an authorization fails.
 */
final class DefinedTransferRefreshListener extends AuthPostHandler {
	
	final DefinedTransferListController controller;

	DefinedTransferRefreshListener(DefinedTransferListController controller, WindowController xiParent) {
		super(xiParent);
		this.controller = controller;
	}

	protected final void onAuthFailed(QueryContext context) {
		DefinedTransferListController.refreshList(controller);
	}
}
