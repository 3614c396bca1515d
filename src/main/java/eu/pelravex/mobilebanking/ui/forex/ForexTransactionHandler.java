/*
 * Request callback for the forex transaction window. On success it reads the first record of the
 * "TT" entry into the presenter and stops the countdown once that record is broken off or
 * finished. On failure it sends code 2 and a close message to the window before the base class
 * handles the failure.
 */
package eu.pelravex.mobilebanking.ui.forex;

import app.postprocess.RequestCallback;
import app.process.ProcessModule;
import app.process.ProcessRecord;
import app.process.ProcessState;
import app.query.QueryContext;
import app.postprocess.ResultListener;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.exceptions.ErrorReporter;

public final class ForexTransactionHandler extends RequestCallback {
    final ForexTransactionPresenter presenter;

    public ForexTransactionHandler(ForexTransactionPresenter owner, WindowController window, ResultListener listener) {
        super(window, listener);
        presenter = owner;
    }

    @Override
    public final void onSuccess(QueryContext context) {
        // A response without a "TT" entry leaves presenter.transaction unchanged.
        if (context.hasEntry("TT")) {
            ProcessModule module = (ProcessModule) context.createRequest("TT", null);
            // This can store null when the module holds no unit; the check below then skips the
            // state test.
            presenter.transaction = (ProcessRecord) module.getStateItem().getFirstUnit();
            if (presenter.transaction != null) {
                ProcessState state = presenter.transaction.getState();
                // Any other state leaves the countdown running.
                if (state == ProcessState.BREAKED || state == ProcessState.FINISHED)
                    presenter.stopCountdown();
            }
        }

        super.onSuccess(context);
    }

    @Override
    public final void onFailure(QueryContext context) {
        // The base class lowers the pending count; the close message is sent before delegating.
        presenter.sendCode(2);
        try {
            presenter.sendMessage(new FinishWindowMessage(CloseReason.Communication_Cancel));
        }
        catch (Exception e) {
            // A failure to send the close message is reported under code 5687 and does not stop
            // the base failure handling below.
            ErrorReporter.showError(e, 5687);
        }
        super.onFailure(context);
    }
}
