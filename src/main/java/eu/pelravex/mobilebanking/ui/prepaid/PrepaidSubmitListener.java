package eu.pelravex.mobilebanking.ui.prepaid;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.system.exceptions.ErrorReporter;

/**
 * Click handler for the prepaid submit control; any failure while opening the dialog is reported
 * with code 209 instead of escaping to the UI thread.
 */
final class PrepaidSubmitListener implements View.OnClickListener
{
    final ePrepaidForm form;

    PrepaidSubmitListener( ePrepaidForm form )
    {
        super();
        this.form = form;
    }

    public final void onClick( View view )
    {
        try
        {
            MessageDialog dialog = ePrepaidForm.validate( form );
            // With no validation error the prepaid order is sent; otherwise the error is shown
            // with the form as host.
            if( dialog == null )
            {
                ePrepaidForm.submit( form );
            } else
            {
                dialog.show( form );
            }
        }
        catch( Exception exception )
        {
            ErrorReporter.showError( exception, 209 );
        }
    }

}
