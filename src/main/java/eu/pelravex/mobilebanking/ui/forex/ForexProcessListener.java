/*
 * Reacts to server responses for a forex transaction on behalf of its ForexTransactionPresenter,
 * and each callback runs the AuthPostHandler handling first. Warnings and errors close the
 * presenter's window. A successful response with a TT entry replaces the presenter's transaction
 * with the first unit of the returned process. Depending on that unit's state, the handler then
 * either closes the window or keeps the deal open by starting the countdown and scheduling the
 * next rate refresh through the presenter's ForexRefreshHandler.
 */
package eu.pelravex.mobilebanking.ui.forex;

import app.postprocess.AuthPostHandler;
import app.process.ProcessModule;
import app.process.ProcessRecord;
import app.process.ProcessState;
import app.query.QueryContext;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class ForexProcessListener extends AuthPostHandler
{
    final ForexTransactionPresenter owner;
    
    public ForexProcessListener(ForexTransactionPresenter owner, WindowController controller)
    {
        super(controller);
        this.owner = owner;
    }
    
    @Override
    public final void onWarning(QueryContext contextResource)
    {
        super.onWarning(contextResource);
        
        try
        {
            owner.sendMessage(new FinishWindowMessage(CloseReason.Not_Defined));
        }
        catch (Exception e)
        {
            ErrorReporter.showError(e, 5690);
        }
    }
    
    @Override
    public final void onOk(QueryContext resource)
    {
        super.onOk(resource);
        // Responses without a TT entry get only the base handling.
        if (resource.hasEntry("TT"))
        {
            ProcessModule processModule = (ProcessModule) resource.createRequest("TT", null);
            owner.transaction = (ProcessRecord) processModule.getStateItem().getFirstUnit();
            
            // When no unit comes back, nothing more happens, but the presenter's transaction has
            // still been set to null.
            if (owner.transaction != null)
            {
                ProcessState state = owner.transaction.getState();
                
                // Before submission every state is acted on. After submission only an FXCANCEL
                // response is, so other responses to a submitted deal leave the window and timers
                // as they are.
                if (!owner.submitted || (owner.submitted && resource.matchesName("FXCANCEL")))
                {
                    // BREAKED or FINISHED means the process is over, so the window closes.
                    if (state == ProcessState.BREAKED || state == ProcessState.FINISHED)
                    {
                        try
                        {
                            owner.sendMessage(new FinishWindowMessage(CloseReason.Not_Defined));
                        }
                        catch (Exception e)
                        {
                            ErrorReporter.showError(e, 5689);
                        }
                    }
                    else
                    {
                        // Every other state reschedules the rate refresh, and only
                        // WAITING_FOR_CLIENT also starts the countdown.
                        if (state == ProcessState.WAITING_FOR_CLIENT)
                        	owner.startCountdown();

                        owner.rateRefresher.scheduleRefresh();
                    }
                }
            }
        }
    }
    
    @Override
    public final void handleError(QueryContext contextResource)
    {
        super.handleError(contextResource);
        
        try
        {
            owner.sendMessage(new FinishWindowMessage(CloseReason.Not_Defined));
        }
        catch (Exception e)
        {
            ErrorReporter.showError(e, 5688);
        }
    }
}
