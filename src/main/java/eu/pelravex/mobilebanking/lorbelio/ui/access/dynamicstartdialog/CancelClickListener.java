/*
 * Closes the action dialog, then tells the start-dialog fragment, reached through the dialog's
 * owner listener, that the dialog was cancelled.
 */
package eu.pelravex.mobilebanking.lorbelio.ui.access.dynamicstartdialog;

import android.view.View;

final class CancelClickListener implements View.OnClickListener
{
    final ActionDialog dialog;
    
    CancelClickListener(ActionDialog actionDialog)
    {
        super();
        this.dialog = actionDialog;
    }
    
    @Override
    public final void onClick(View view)
    {
        this.dialog.dismiss();
        this.dialog.owner.fragment.onCancel(this.dialog);
    }

}
