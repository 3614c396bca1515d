/*
 * Handler installed by DefinePrepaidListController. When its onOk is called, it refreshes that
 * list through the controller's static refreshView, which calls onRefresh(true).
 */
package eu.pelravex.mobilebanking.ui.prepaid.defineprepaid;

import app.postprocess.AuthPostHandler;
import app.query.QueryContext;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;

final class DefinePrepaidRefreshHandler extends AuthPostHandler {

    final DefinePrepaidListController controller;

    DefinePrepaidRefreshHandler(DefinePrepaidListController controller, WindowController parent) {
        super(parent);
        this.controller = controller;
    }

    @Override
    protected final void onOk(QueryContext query) {
        DefinePrepaidListController.refreshView(controller);
    }

}
