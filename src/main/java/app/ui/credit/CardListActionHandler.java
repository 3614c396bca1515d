/*
 * CreditCardListScreen registers this as its controller's failure handler; when onOk runs, it
 * reloads that screen's list through refreshSilently, which calls onRefresh(false).
 */
package app.ui.credit;

import app.postprocess.AuthPostHandler;
import app.query.QueryContext;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;

final class CardListActionHandler extends AuthPostHandler {
    final CreditCardListScreen screen;

    CardListActionHandler(CreditCardListScreen creditCardListScreen, WindowController windowController) {
        super(windowController);
        this.screen = creditCardListScreen;
    }

    @Override
    protected final void onOk(QueryContext queryContext) {
        CreditCardListScreen.refreshSilently(this.screen);
    }
}
