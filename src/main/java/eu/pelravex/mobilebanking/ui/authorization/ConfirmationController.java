/*
 * Decides what to show when an authorization countdown ends, from three inputs: the user's
 * confirmation (onConfirmed), the arriving result (onCountdownFinished) and a suspension bracketed
 * by onBegin and onEnd. Nothing is shown while suspended, and onEnd runs the decision again. Once
 * a result is held, a confirmed operation first gets a warning dialog carrying
 * ConfirmRetryListener; otherwise the result is shown at once. showMessage puts a non-empty text
 * in an information dialog and closes the window for an empty one.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.view.View;

import app.authorization.AuthDataItem;
import app.flow.CancelCallback;
import app.flow.LifecycleListener;
import app.resources.StringIds;
import app.util.ResourceHelper;
import app.util.StringUtils;
import dialog.DialogManager;
import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;

/**
 * Kontroler dla okna potwierdzenia autoryzacji
 *
 */
public final class ConfirmationController implements OnCountdownFinishedListener, LifecycleListener, CancelCallback
{
    boolean userConfirmed = false;
    boolean backRequested = false;
    boolean messageReceived = false;
    /**
     * Result kept from onCountdownFinished so it can still be shown after a suspension ends or the
     * warning is answered.
     */
    AuthDataItem pendingMessage;
    BaseController navigator;
    /**
     * True between onBegin and onEnd; while set, proceedIfReady shows nothing.
     */
    private boolean suspended = false;
    private DialogManager dialogs;

    public ConfirmationController(BaseController navigator)
    {
        dialogs = navigator.getNavigator();
        this.navigator = navigator;
    }

    private void showUnconfirmedWarning(View.OnClickListener listener)
    {
        String title = "";
        String message = ResourceHelper.getString(StringIds.QTN_COMM_WARN_OPERATION_NOT_CONFIRMED);
        dialogs.showDialogWithListener(title, message, new DismissAndRunClickListener(this, listener));
    }

    private void proceedIfReady()
    {
        // No flag is cleared in this class, so once a result is held every later onConfirmed or
        // onEnd call runs this dispatch again.
        if (userConfirmed && messageReceived && !suspended)
        {
            showUnconfirmedWarning(new ConfirmRetryListener(this));
        }
        else
        {
            if (messageReceived && !suspended)
            {
                showMessage(pendingMessage);
            }
        }
    }

    @Override
    public final void onConfirmed()
    {
        userConfirmed = true;
        proceedIfReady();
    }

    @Override
    public final void onCountdownFinished(AuthDataItem msg)
    {
        messageReceived = true;
        pendingMessage = msg;
        proceedIfReady();
    }

    public final void onCancel()
    {
        // After confirmation, backing out goes through the same warning, with
        // ConfirmCancelListener closing the window.
        if (userConfirmed)
        {
            showUnconfirmedWarning(new ConfirmCancelListener(this));
        }
        else
        {
            try
            {
                navigator.sendMessage(new FinishWindowMessage(CloseReason.Back_Button_Clicked));
            }
            catch (Exception e)
            {
                ErrorReporter.showError(e, 5658);
            }
        }
    }

    protected final void showMessage(AuthDataItem authDataItem)
    {
        // A null or empty text gives no dialog; the window closes with Closed_From_Message.
        if (!StringUtils.isNullOrEmpty(authDataItem.getMessage()))
        {
            dialogs.showDialogWithListener(ResourceHelper.getString(StringIds.IDS_INFORMATION_DEFAULT_TITLE), authDataItem.getMessage(),
                    new ClosedByDeveloperClickListener(this));
        }
        else
        {
            try
            {
                navigator.sendMessage(new FinishWindowMessage(CloseReason.Closed_From_Message));
            }
            catch (Exception e)
            {
                ErrorReporter.showError(e, 6002);
            }
        }
    }

    @Override
    public final void onBegin()
    {
        suspended = true;
    }

    @Override
    public final void onEnd()
    {
        suspended = false;
        proceedIfReady();
    }
}
