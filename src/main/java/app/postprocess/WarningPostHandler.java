/*
 * Handles a Warning status by finishing the current screen when the request has notifications
 * enabled; every other status uses PostHandler's defaults.
 */
package app.postprocess;

import app.query.QueryContext;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;

public class WarningPostHandler extends PostHandler {
    public WarningPostHandler(WindowController screen) {
        super(screen);
    }

    @Override
    protected void onWarning(QueryContext context) {
        if (context.getSource().isNotifyEnabled()) {
            try {
                this.screen.sendMessage(new WindowMessage(WindowMessage.MSG_FINISH_ACTIVITY));
            } catch (Exception e) {
                // A failed send is rethrown unchecked, not reported the way PostHandler reports
                // its errors.
                throw new RuntimeException(e);
            }
        }

    }
}
