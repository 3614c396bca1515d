/*
 * After the AuthPostHandler's own onOk handling, forwards the ConfigRoot stored under package key
 * "RR" to the screen as window message 105, bundled under "REFRESH_DATASET".
 */
package app.form.actions;

import app.config3.ConfigRoot;
import app.offline.PackageKey;
import app.postprocess.AuthPostHandler;
import app.query.QueryContext;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;

public final class DatasetRefreshHandler extends AuthPostHandler {

    public DatasetRefreshHandler(WindowController screen) {
        super(screen);
    }

    @Override
    protected final void onOk(QueryContext context) {
        // The base handling runs first, before any message is built.
        super.onOk(context);
        // Nothing is sent when the store holds no package under that key.
        if (context.getStore().containsKey(new PackageKey("RR"))) {
            ConfigRoot configRoot = (ConfigRoot) context.getStore().getPackageByKey(new PackageKey("RR"));
            WindowMessage windowMessage = new WindowMessage(105);
            windowMessage.getBundle().putSerializable("REFRESH_DATASET", configRoot);
            try {
                screen.sendMessage(windowMessage);
            } catch (Exception e) {
                // A failure while sending is reported through ErrorReporter, so onOk does not
                // throw.
                ErrorReporter.showError(e, 0x15b0);
            }
        }
    }
}
