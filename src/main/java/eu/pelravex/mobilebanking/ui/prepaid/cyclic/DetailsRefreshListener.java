/*
 * Controller handler for the details context. When onOk is called, it sends the details owner a
 * finish message with an undefined close reason, closing that window. Exceptions are reported
 * under code 5715.
 */
package eu.pelravex.mobilebanking.ui.prepaid.cyclic;

import app.postprocess.AuthPostHandler;
import app.query.QueryContext;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class DetailsRefreshListener extends AuthPostHandler
{
    final CyclicPrepaidDetails owner;

    DetailsRefreshListener( CyclicPrepaidDetails details, WindowController windowcontroller )
    {
        super( windowcontroller );
        owner = details;
    }

    protected final void onOk( QueryContext querycontext )
    {
        try
        {
            owner.sendMessage( new FinishWindowMessage( CloseReason.Not_Defined ) );
        }
        catch( Exception exception )
        {
            ErrorReporter.showError( exception, 5715 );
        }
    }

}
