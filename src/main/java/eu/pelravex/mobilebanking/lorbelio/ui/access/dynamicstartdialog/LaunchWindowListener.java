/*
 * Handles the activate button: it dismisses the dialog first, then asks the fragment's controller
 * to launch a window from eWindowManager.newBuilder(-4000).
 */
package eu.pelravex.mobilebanking.lorbelio.ui.access.dynamicstartdialog;

import android.view.View;

import eu.pelravex.base.system.eWindowManager;

final class LaunchWindowListener implements View.OnClickListener
{
    final ActionDialog dialog;
    
    LaunchWindowListener(ActionDialog actionDialog)
    {
        super();
        this.dialog = actionDialog;
    }
    
    @Override
    public final void onClick(View view)
    {
        this.dialog.dismiss();
        try
        {
            eWindowManager.WindowLauncherBuilder windowLauncherBuilder = eWindowManager.newBuilder(-4000);
            this.dialog.owner.fragment.getController().launchWindow(windowLauncherBuilder);
        }
        catch (Exception exception)
        {
            return;
        }
    }

}
