/*
 * Runs when a loan-details query completes through onOk. After the base handling, it checks the
 * query's package store for the loan package under key "LC". If that package is present, it opens
 * window 245 for a result with request code 5420. LoanDetailsFragment installs it as its
 * controller's failure handler.
 */
package app.loan.details;

import loan.LoanSection;
import app.offline.PackageKey;
import app.offline.PackageRegistry;
import app.postprocess.AuthPostHandler;
import app.query.QueryContext;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;

public final class LoanDetailsForm extends AuthPostHandler
{
    /**
     * Key looked up in onOk; this one instance is reused on every call.
     */
    protected PackageKey loanKey = new PackageKey("LC");

    public LoanDetailsForm(WindowController screen) {
        super(screen);
    }


    @Override
    protected final void onOk(QueryContext thread)
    {
        super.onOk(thread);
        PackageRegistry store = thread.getStore();

        // Without the loan package in the store, no window is opened.
        if (store.containsKey(loanKey))
        {
            ((LoanSection) store.getPackageByKey(loanKey)).getLoan();
            eWindowManager.WindowLauncherBuilder wind = eWindowManager.newBuilder(245);

            screen.launchWindowForResult(wind, 5420);

        }
    }
}
