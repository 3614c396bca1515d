/*
 * Tracks outstanding requests and drives the UI and result delivery around them. onResult counts a
 * request as started and shows progress; onSuccess, onFailure and onCancel each decrement the
 * counter that isPending reads. On success, the response first goes to the success or failure
 * PostHandler, chosen by the context's filter match. Cached pages and the result store then go to
 * the ResultListener, and finally the screen is told a result arrived. The screen may be null, and
 * then window messages are skipped.
 */
package app.postprocess;

import app.offline.CacheManager;
import app.offline.PackageKey;
import app.offline.PackageRegistry;
import app.query.CompletionStatus;
import app.query.ExtendedResponseListener;
import app.query.ProgressListener;
import app.query.QueryCollection;
import app.query.QueryContext;
import app.query.Request;
import app.resources.StringIds;
import client.ClientSession;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import java.util.Collection;

public class RequestCallback implements ExtendedResponseListener {
    /**
     * onFailure sets this flag, and a successful response that is not UNAVAILABLE clears it.
     */
    protected boolean failed = false;
    /**
     * isPending reports true while this is above zero.
     */
    protected int pendingCount = 0;
    protected WindowController screen;
    /**
     * Attached as the progress listener to every request that passes through onResult.
     */
    private ProgressListener connectionConfig;
    protected PostHandler successHandler;
    protected PostHandler failureHandler;
    protected ResultListener resultListener;

    public RequestCallback(WindowController screen, ResultListener resultListener) {
        this.screen = screen;
        this.resultListener = resultListener;
        // Default handlers: WarningPostHandler for responses that match the filter,
        // AuthPostHandler for the rest. The setters also register this callback on each handler.
        this.setSuccessHandler(new WarningPostHandler(screen));
        this.setFailureHandler(new AuthPostHandler(screen));
    }

    public final void setConnectionConfig(ProgressListener connectionConfig) {
        this.connectionConfig = connectionConfig;
    }

    @Override
    public void onResult(QueryContext context) {
        ++this.pendingCount;
        Request request = context.getSource();
        request.setProgressListener(this.connectionConfig);
        // A callback without a screen (AuthorizationOperation) sends no window messages.
        if (request.isAllowCache() && this.screen != null) {
            WindowMessage message = new WindowMessage(WindowMessage.MSG_SHOW_PROGRESS);
            // The request's progress total serves as the query id, so the matching hide message in
            // onSuccess carries the same value.
            message.getBundle().putInt("QUERY_ID", request.getProgressTotal());
            this.screen.sendMessage(message);
        }

    }

    @Override
    public final void setSuccessHandler(PostHandler successHandler) {
        this.successHandler = successHandler;
        this.successHandler.setCallback(this);
    }

    @Override
    public void onSuccess(QueryContext context) {
        // A successful completion clears previously reported errors before doing anything else.
        ErrorReporter.getReportedErrors().clear();
        --this.pendingCount;
        Request request = context.getSource();
        if (request.isAllowCache() && this.screen != null) {
            WindowMessage message = new WindowMessage(WindowMessage.MSG_HIDE_PROGRESS);
            message.getBundle().putInt("QUERY_ID", request.getProgressTotal());
            this.screen.sendMessage(message);
        }

        // For UNAVAILABLE, only the connection message is shown. The handlers, the listener and
        // the result message are skipped, and failed keeps its previous value.
        if (context.getStatus() == CompletionStatus.UNAVAILABLE) {
            this.showConnectionUnavailable();
        } else {
            PackageRegistry store = context.getStore();
            this.failed = false;
            // A match with a null key selects the success path. There the request must be a
            // QueryCollection, or the cast throws ClassCastException.
            if (context.matchesFilter((PackageKey)null)) {
                Collection collection = ((QueryCollection)request).getItemList();
                CacheManager cache = ClientSession.getInstance().getCache();

                // add cached pages for the requested keys to the result store
                for (PackageKey key : (Collection<PackageKey>) collection) {
                    // Keys missing from the cache are skipped. A page that fails to load is
                    // printed and skipped, so the remaining keys are still added.
                    if (cache.contains(key)) {
                        try {
                            store.add(cache.getPage(key));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // The handlers run before the listener, so dispatch, or its pending message
                // dialog, starts before the data reaches the listener.
                this.successHandler.handleResponse(context);
            } else {
                this.failureHandler.handleResponse(context);
            }

            // A request that is not a collection counts as having extra items. For example, a
            // plain request with an empty store still reaches onData.
            boolean hasExtraItems = true;
            if (request instanceof QueryCollection) {
                hasExtraItems = !((QueryCollection)request).getExtraItemList().isEmpty();
            }

            if (!store.isEmpty() || hasExtraItems) {
                try {
                    // The inner catch reports onData failures with code 5402. The outer catch,
                    // with code 5497, covers whatever escapes the inner one.
                    if (this.resultListener != null) {
                        try {
                            this.resultListener.onData(store);
                        } catch (Exception e) {
                            ErrorReporter.rethrowAsAppError(e, 5402);
                        }
                    }
                } catch (Exception e) {
                    ErrorReporter.rethrowAsAppError(e, 5497);
                }
            }

            // onResponse runs even when the store is empty, and its failures are reported under
            // code 5403.
            if (this.resultListener != null) {
                try {
                    this.resultListener.onResponse(context);
                } catch (Exception e) {
                    ErrorReporter.rethrowAsAppError(e, 5403);
                }
            }

            if (this.screen != null) {
                this.screen.sendMessage(new WindowMessage(WindowMessage.MSG_RESULT_RECEIVED));
            }
        }

    }

    @Override
    public final void setFailureHandler(PostHandler failureHandler) {
        this.failureHandler = failureHandler;
        this.failureHandler.setCallback(this);
    }

    @Override
    public void onFailure(QueryContext context) {
        // The counter drops even for a null context. In that case the only other effect is setting
        // failed, with no error reported.
        --this.pendingCount;
        if (context != null) {
            Request request = context.getSource();
            if (request.isAllowCache() && this.screen != null) {
                // Unlike in onSuccess, this hide message carries no QUERY_ID.
                this.screen.sendMessage(new WindowMessage(WindowMessage.MSG_HIDE_PROGRESS));
            }

            // Notify-enabled requests are reported with code 5479 and flags 2; all others with
            // code 5482 and flags 0.
            if (request.isNotifyEnabled()) {
                ErrorReporter.showErrorWithFlags(context.getException(), 5479, 2);
            } else {
                ErrorReporter.showErrorWithFlags(context.getException(), 5482, 0);
            }
        }

        this.failed = true;
    }

    @Override
    public final boolean isPending() {
        return this.pendingCount > 0;
    }

    @Override
    public void onCancel(QueryContext context) {
        --this.pendingCount;
        // Cancellation sends a timeout message for cache-allowed requests. For notify-enabled
        // requests it finishes the screen, using the Communication_Cancel ordinal as the request
        // code.
        if (context.getSource().isAllowCache() && this.screen != null) {
            this.screen.sendMessage(new WindowMessage(WindowMessage.MSG_COMMUNICATION_TIMEOUT));
        }

        if (context.getSource().isNotifyEnabled() && this.screen != null) {
            WindowMessage message = new WindowMessage(WindowMessage.MSG_FINISH_ACTIVITY);
            message.requestCode = CloseReason.Communication_Cancel.ordinal();
            this.screen.sendMessage(message);
        }

    }

    protected void showConnectionUnavailable() {
        // A callback without a screen (AuthorizationOperation) shows it on the window on top.
        WindowController window = this.screen != null ? this.screen : eMobileBankingApp.getInstance().getMainWindow().peek();
        window.getNavigator().showMessage(StringIds.IDS_ERROR_FORM_TITLE, StringIds.IDS_INTERNET_CONNECTION_IS_UNAVAILABLE);
    }
}
