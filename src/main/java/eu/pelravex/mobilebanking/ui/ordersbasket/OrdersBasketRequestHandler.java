/*
 * Request callback that OrdersBasketPanel installs as its controller. When a request finishes with
 * status COMPLETE, it takes the panel out of selection mode before handing the result on to
 * RequestCallback, so the next rebuild hides the bottom bar.
 */
package eu.pelravex.mobilebanking.ui.ordersbasket;

import app.postprocess.RequestCallback;
import app.postprocess.ResultListener;
import app.query.CompletionStatus;
import app.query.QueryContext;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;

/**
 * Leaves selection mode on the page once the request has completed.
 */
final class OrdersBasketRequestHandler extends RequestCallback {

	final OrdersBasketPanel controller;

	OrdersBasketRequestHandler(	OrdersBasketPanel p_panel, WindowController p_windowController,
			ResultListener p_listener) {
		super(p_windowController, p_listener);
		controller = p_panel;
	}

	@Override
	public final void onSuccess(QueryContext context) {
		// Any other status leaves selection mode as it is.
		if (context.getStatus() == CompletionStatus.COMPLETE) {
			controller.selectionMode = false;
		}
		super.onSuccess(context);
	}
}
