/*
 * Warning handler that MainMenuPresenter installs as its controller's success handler. When a
 * query result arrives with a warning, it closes the main menu window by sending a
 * FinishWindowMessage with reason Not_Defined through the presenter, reporting any failure under
 * code 108115.
 */
package eu.pelravex.mobilebanking.ui.mainmenu;

import app.postprocess.WarningPostHandler;
import app.query.QueryContext;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class MainMenuErrorCallback extends WarningPostHandler {
    final MainMenuPresenter owner;

    MainMenuErrorCallback(MainMenuPresenter presenter, WindowController controller) {
        super(controller);
        this.owner = presenter;
    }

    @Override
    protected final void onWarning(QueryContext result) {
        try {
            this.owner.sendMessage(new FinishWindowMessage(CloseReason.Not_Defined));
        } catch (Exception e) {
            ErrorReporter.showError(e, 108115);
        }

    }
}
