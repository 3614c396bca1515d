/*
 * A layout-based dialog with activate and cancel buttons. Each button gets a listener that holds
 * this dialog, and through owner those listeners reach the start-dialog fragment that opened it.
 */
package eu.pelravex.mobilebanking.lorbelio.ui.access.dynamicstartdialog;

import android.content.Context;
import android.widget.Button;

import eu.pelravex.mobilebanking.lorbelio.R;

import ui.dialog.BaseLayoutDialog;

final class ActionDialog extends BaseLayoutDialog
{
    final ShowDialogListener owner;
    
    ActionDialog(ShowDialogListener showDialogListener, Context context)
    {
        super(context);
        this.owner = showDialogListener;
    }
    
    @Override
    public final void onContentReady()
    {
        // Both buttons are looked up by id in the dialog's own layout; a missing id would make
        // findViewById return null.
        Button button = (Button) findViewById(R.id.activate);
        button.setOnClickListener(new LaunchWindowListener(this));
        
        Button button1 = (Button) findViewById(R.id.cancel);
        button1.setOnClickListener(new CancelClickListener(this));
    }

}
