/*
 * Closes the main menu page when its loader reports a warning: MainMenuPage installs this handler
 * on its loader, and onWarning sends the page a finish-window message with an undefined close
 * reason.
 */
package mainmenu;

import app.postprocess.WarningPostHandler;
import app.query.QueryContext;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.exceptions.ErrorReporter;

@SuppressWarnings("synthetic-access")
final class MainMenuErrorHandler extends WarningPostHandler {
    final MainMenuPage page;

    MainMenuErrorHandler(MainMenuPage page, WindowController controller) {
        super(controller);
        this.page = page;
    }

    @Override
    protected final void onWarning(QueryContext result) {
        // A failure to deliver the finish message is reported with code 108115 rather than passed
        // back to the loader.
        try {
            page.sendMessage(new FinishWindowMessage( CloseReason.Not_Defined ));
        } catch (Exception e2) {
            ErrorReporter.showError( e2, 108115 );
        }
    }
}
