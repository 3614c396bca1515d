/*
 * Dialog button handler for a prepaid screen that has no offers. Any button asks the screen itself
 * to finish with an undefined close reason, and failures are reported under code 5718.
 */
package eu.pelravex.mobilebanking.ui.prepaid;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class EmptyOffersDialogListener implements DialogInterface.OnClickListener
{
    final PrepaidFormScreen screen;

    EmptyOffersDialogListener( PrepaidFormScreen form )
    {
        super();
        this.screen = form;
    }

    public final void onClick( DialogInterface dialoginterface, int i )
    {
        try
        {
            screen.sendMessage( new FinishWindowMessage( CloseReason.Not_Defined ) );
        }
        catch( Exception exception )
        {
            ErrorReporter.showError( exception, 5718 );
        }
    }

}
