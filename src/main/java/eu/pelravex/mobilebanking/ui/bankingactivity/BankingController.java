/*
 * Base controller for banking windows that turns successful query responses into a shown form and
 * a list of menu items. The constructor wires a RequestCallback presenter back to this controller
 * and builds a CommandChannel from it. onResponse shows the form, lets handleResult or
 * handleBundle process the result, and loads items from the subclass's createDataSource. Refresh
 * state is forwarded to the channel, and isBusy reports whether the presenter has a request
 * pending.
 */
package eu.pelravex.mobilebanking.ui.bankingactivity;

import android.os.Bundle;

import menu.WindowDescription;

import app.postprocess.RequestCallback;
import app.postprocess.ResultListener;

import commands.CommandChannel;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.ActionHandler;
import eu.pelravex.mobilebanking.ui.ItemListLoader;

import java.util.ArrayList;

import app.offline.PackageRegistry;
import app.offline.PackageKey;

import app.query.QueryCollection;
import app.query.QueryContext;
import app.query.ExtendedResponseListener;
import app.query.ResultCode;

public abstract class BankingController extends BaseController implements ActionHandler, ResultListener {
    /**
     * Filled by onResponse and read by BankingFragment when it builds the options menu; it stays
     * null until the first handled response.
     */
    protected ArrayList items;

    @Deprecated
    public BankingController() {
        this(new Bundle());
    }

    public BankingController(Bundle window) {
        super(window);
        this.presenter = new RequestCallback(this, this);
        // The channel is built from the presenter created on the line above; a later setPresenter
        // changes only the presenter field.
        stateManager = new CommandChannel(this.presenter);
    }

    @Override
    public void onData(PackageRegistry pck) {
    }

    @Override
    public void onResponse(QueryContext data) {
        // Only responses for which matchesFilter(null) is true and whose result code is neither
        // Warning nor Error are handled; any other response leaves the form and the items
        // untouched.
        if (data.matchesFilter((PackageKey) null)) {
            ResultCode code = data.getHandler().getResultCode();
            if ((code != ResultCode.Warning) && (code != ResultCode.Error)) {
                QueryCollection qc = (QueryCollection) data.getSource();
                showForm(qc);
                // When handleResult returns false (the default) the controller also receives an empty
                // Bundle.
                if (!handleResult(qc)) {
                    handleBundle(new Bundle());
                }
                // Items are reloaded after every handled response and replace the previous list.
                this.items = ItemListLoader.load(createDataSource());
            }
        }
    }

    @Override
    public abstract void showForm(QueryCollection windows);

    public final void setPresenter(ExtendedResponseListener listener) {
        presenter = listener;
    }

    @Override
    protected void onRefresh(boolean refresh) {
        try {
            stateManager.setRunning(refresh);
        } catch (Throwable ex) {
            ErrorReporter.showError(ex, 440);
        }
    }

    /**
     * Subclasses override this to handle the response themselves; false, the default, hands an empty
     * Bundle to handleBundle.
     */
    public boolean handleResult(QueryCollection qc) {
        return false;
    }

    @Override
    public final void onLaunched() {
        // Launching sets the running state to false through onRefresh.
        onRefresh(false);
    }

    @Override
    public final boolean isBusy() {
        return this.presenter.isPending();
    }

    @Override
    public final synchronized ActivityContext getActivityContext() {
        return super.getActivityContext();
    }

    public abstract WindowDescription createDataSource();

    public final ArrayList getItems() {
        return items;
    }

    public final ExtendedResponseListener getPresenter() {
        return presenter;
    }

    public final CommandChannel getStateManager() {
        return stateManager;
    }

    private ExtendedResponseListener presenter;
    public CommandChannel stateManager;
}
