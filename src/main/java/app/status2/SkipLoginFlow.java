/*
 * Authorization step that skips login: it clears the session, marks the app inactive, starts the
 * lifecycle and a new session, and reports the launch, in that order. It returns true only when
 * all of these finish; any exception is shown with code 511 and yields false.
 */
package app.status2;

import app.query.QueryContext;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.base.system.exceptions.ErrorReporter;

public final class SkipLoginFlow extends AuthorizationStep
{
    @Override
    public boolean handleRequest(QueryContext queryContext)
    {
        boolean success = false;
        try
        {
            eMobileBankingApp.getSession().clearAll();
            eMobileBankingApp app = eMobileBankingApp.getInstance();
            app.setActive(false);
            app.startLifecycle();
            app.startSession();
            eMobileBankingApp.reportLaunch();
            success = true;
        }
        catch (Exception e)
        {
            ErrorReporter.showError(e, 511);
        }
        return success;
    }
}
