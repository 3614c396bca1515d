/*
 * Closes the prepaid form's window when a dialog button is pressed. The button index is ignored,
 * so every button sends the same finish message with an undefined close reason, and any exception
 * is reported under code 5717.
 */
package eu.pelravex.mobilebanking.ui.prepaid;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class CancelDialogListener implements DialogInterface.OnClickListener
{
    final ePrepaidForm form;

    CancelDialogListener( ePrepaidForm form )
    {
        super();
        this.form = form;
    }

    public final void onClick( DialogInterface dialoginterface, int i )
    {
        try
        {
            form.getBankingForm().sendMessage( new FinishWindowMessage( CloseReason.Not_Defined ) );
        }
        catch( Exception exception )
        {
            ErrorReporter.showError( exception, 5717 );
        }
    }

}
