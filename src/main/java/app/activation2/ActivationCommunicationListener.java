/*
 * Reacts to the server's answers to the two activation requests and to intermediate statuses. A
 * successful ACTV_INIT sets the presenter's activating flag and asks the screen to rebuild, and
 * ActivationForm.buildContent reads that flag. A successful ACTV_AUTH marks the session activated
 * and may open the first-login window. Virtual statuses either open a result window or retry
 * through requestActivation, directly or after an information dialog whose OK button calls back
 * through ActivationRetryDialogListener. A warning on ACTV_AUTH drops the form back to the login
 * step.
 */
package app.activation2;

import commands.CommandChannel;

import app.config4.AccessMenuTarget;

import app.offline.PackageKey;

import app.postprocess.AuthPostHandler;

import app.query.QueryContext;

import app.resources.StringIds;

import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;

import eu.pelravex.base.system.exceptions.ErrorReporter;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

public final class ActivationCommunicationListener extends AuthPostHandler {

    /**
     * ActivationPresenter passes itself here, so this is the same object the form reads through
     * isActivating.
     */
    final ActivationPresenter presenter;

    public ActivationCommunicationListener(ActivationPresenter presenter, ActivationPresenter baseController) {
        super(baseController);
        this.presenter = presenter;
    }

    @Override
    public final void onOk(QueryContext queryContext) {
        try {
            if (queryContext.matchesName("ACTV_INIT")) {
                // The flag must be set before the build-content message is sent, because the
                // rebuild reads it to decide whether to reveal the password field and the Activate
                // button.
                presenter.activating = true;
                WindowMessage message = new WindowMessage(WindowMessage.MSG_BUILD_CONTENT);
                screen.sendMessage(message);
            } else if (queryContext.matchesName("ACTV_AUTH")) {
                eMobileBankingApp.getSession().setActivated(true);
                eMobileBankingApp.getInstance().reportLaunch();
                // The first-login window opens only when the account's AccessMenuTarget is
                // GO_TO_LOGIN. A missing value defaults to null and skips it.
                if (presenter.getAccount().getClassValueOrDefault(AccessMenuTarget.class, null) == AccessMenuTarget.GO_TO_LOGIN) {
                    final WindowLauncherBuilder builder = eWindowManager.newBuilder(-4);
                    builder.withBoolean("IS_FISRT_LOGIN", true);
                    screen.launchWindowForResult(builder, 451);
                }
            }
        } catch (Exception e) {
            ErrorReporter.showError(e, 174);
        }
    }

    @Override
    public final void onVirtual(QueryContext queryContext) {
        try {
            int status = 0;
            String message = null;

            // The status and the body both come from the query's handler, and the body is used as
            // the message text below.
            status = queryContext.getHandler().getStatusCode();
            message = queryContext.getHandler().getBody();

            switch (status) {
                case 1:
                case 2: {
                    boolean actualStatus;
                    // Status 1 maps to PARAMETR true and status 2 to false. For example, status 2
                    // with body "x" opens window -3 with PARAMETR false and PARAMETR_SECOND "x".
                    if (status == 1) {
                        actualStatus = true;
                    } else {
                        actualStatus = false;
                    }
                    final WindowLauncherBuilder builder = eWindowManager.newBuilder(-3);
                    builder.withBoolean("PARAMETR", actualStatus);
                    builder.withString("PARAMETR_SECOND", message);
                    builder.withBoolean("IS_FROM_ACTIVATION", true);

                    presenter.launchWindow(builder);
                    break;
                }
                case 3:
                    // A null or empty message retries at once. Otherwise the user sees the message
                    // first, and the retry runs from the dialog's OK button.
                    if (message == null || message.length() <= 0) {
                        requestActivation();
                        break;
                    } else {
                        screen.getNavigator().showMessageWithNeutral(ResourceHelper.getString(StringIds.IDS_INFORMATION), message, ResourceHelper.getString(StringIds.IDS_MESSAGE_OK), new ActivationRetryDialogListener(this));
                        break;
                    }
                default:
                    // Unknown statuses throw here, but the catch below only prints the stack
                    // trace, so nothing is shown to the user.
                    throw new IllegalArgumentException("onVirtualStatus(eCommunicationEvent event) > Illegal substatus.");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onWarning(QueryContext queryContext) {
        if (queryContext.matchesName("ACTV_AUTH")) {
            try {
                // Clearing the flag returns the form to the login step on its next rebuild.
                presenter.activating = false;
                ActivityContext form = presenter.getActivityContext();
                form.setProgressVisible(true);
                // Only an ActivationForm has a login field to focus. focusLoginField needs
                // loginField, which exists only with the LoginVisible capability, and any failure
                // in this block is reported with code 443.
                if (form instanceof ActivationForm) {
                    ((ActivationForm) form).focusLoginField();
                }
            } catch (Exception e2) {
                ErrorReporter.showError(e2, 443);
            }
        }
    }

    final void requestActivation() {
        try {
            // Queues the PR package key on a new channel built from this handler's callback. PR is
            // the key ActivationPresenter.showForm looks for to finish activation and move on to
            // profile handling.
            CommandChannel channel = new CommandChannel(this.getCallback());
            channel.enqueue(new PackageKey("PR"));
            channel.setRunning(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
