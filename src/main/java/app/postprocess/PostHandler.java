/*
 * Base class for response post-processing. handleResponse shows any server message from the parsed
 * result and, once that message is confirmed, routes the result code through dispatchStatus to a
 * per-status hook. Subclasses override the empty onOk, onWarning, onVirtual and onAuth hooks,
 * while Error and Unauthorized are handled here. The screen supplies the dialog navigator and
 * receives window messages. RequestCallback sets the callback when it installs a handler.
 */
package app.postprocess;

import app.crash.ErrorStatusConfig;
import app.query.ExtendedResponseListener;
import app.query.ParseResult;
import app.query.QueryContext;
import app.query.ResultCode;
import app.query.SourceType;
import app.records.RecordEntry;
import app.resources.StringIds;
import app.util.AppRestarter;
import app.util.ResourceHelper;
import app.util.StringUtils;
import client.ClientSession;
import dialog.DialogManager;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

public abstract class PostHandler {
    /**
     * Back-reference to the listener that owns this handler; RequestCallback assigns itself
     * through setCallback.
     */
    protected ExtendedResponseListener callback;
    public WindowController screen;

    public PostHandler(WindowController screen) {
        this.screen = screen;
    }

    /**
     * The default hooks do nothing, so a subclass reacts only to the statuses it overrides.
     */
    protected void onOk(QueryContext context) {
    }

    protected void onWarning(QueryContext context) {
    }

    protected void onVirtual(QueryContext context) {
    }

    protected void onAuth(QueryContext context) {
    }

    public final void setCallback(ExtendedResponseListener callback) {
        this.callback = callback;
    }

    public final ExtendedResponseListener getCallback() {
        return this.callback;
    }

    public final WindowController getScreen() {
        return this.screen;
    }

    public void handleResponse(QueryContext context) {
        try {
            ParseResult parseResult = context.getHandler();
            parseResult.getResultCode();
            String message = parseResult.getBody();
            // a server message is shown first; the status is dispatched once the dialog is confirmed
            if (!StringUtils.isNullOrEmpty(message)) {
                DialogManager navigator = this.screen.getNavigator();
                navigator.showDialogWithListener(ResourceHelper.getString(StringIds.IDS_INFORMATION), message, new RetryClickListener(this, context));
            } else {
                this.dispatchStatus(context);
            }
        } catch (Exception e) {
            // Failures, such as one thrown while showing the dialog, go to
            // ErrorReporter.rethrowAsAppError with code 5488.
            ErrorReporter.rethrowAsAppError(e, 5488);
        }

    }

    protected void handleError(QueryContext context) {
        // The action comes from the ErrorStatusConfig module. Actions other than KILL and RESTART
        // match no case and do nothing.
        ErrorStatusConfig errorConfig = (ErrorStatusConfig)eMobileBankingApp.getModules().get(ErrorStatusConfig.configClassName);
        switch(errorConfig.getAction()) {
            case KILL:
                AppRestarter.killApp(eMobileBankingApp.getInstance());
                break;
            case RESTART:
                // RESTART deactivates the app and clears the stored login handler. It then
                // restarts the lifecycle and session and switches the client session to SERVER
                // mode, and only after that restarts the app.
                eMobileBankingApp.getInstance().setActive(false);
                eMobileBankingApp.getSettings().setLoginHandler((RecordEntry)null);
                eMobileBankingApp.getInstance().startLifecycle();
                eMobileBankingApp.getInstance().startSession();
                ClientSession.getInstance().setMode(SourceType.SERVER);
                AppRestarter.restart(eMobileBankingApp.getInstance());
        }

    }

    /**
     * Final, so every path, whether direct or through RetryClickListener, dispatches the same way.
     * A null result code makes the switch throw NullPointerException, and an unlisted value throws
     * IllegalArgumentException.
     */
    protected final void dispatchStatus(QueryContext context) {
        ResultCode status = context.getHandler().getResultCode();
        switch (status) {
            case Ok:
                this.onOk(context);
                break;
            case Warning:
                this.onWarning(context);
                break;
            case Virtual:
                this.onVirtual(context);
                break;
            case Auth:
                this.onAuth(context);
                break;
            case Error:
                this.handleError(context);
                break;
            case Unauthorized:
                // With notifications enabled, the current screen is finished first. A failure
                // there is reported with code 155, and the login window still opens.
                if (context.getSource().isNotifyEnabled()) {
                    try {
                        this.screen.sendMessage(new WindowMessage(WindowMessage.MSG_FINISH_ACTIVITY));
                    } catch (Exception e) {
                        ErrorReporter.showError(e, 155);
                    }
                }

                try {
                    // Opens window -4 with the first-login flag false, then resets the lifecycle.
                    // Any error in these steps is reported with code 464.
                    WindowLauncherBuilder builder = eWindowManager.newBuilder(-4);
                    builder.withBoolean("IS_FISRT_LOGIN", false);
                    builder.start();
                    eMobileBankingApp.getInstance().getLifecycle().reset(false);
                } catch (Exception e) {
                    ErrorReporter.showError(e, 464);
                }
                break;
            default:
                throw new IllegalArgumentException("Illegal post status");
        }

    }
}
