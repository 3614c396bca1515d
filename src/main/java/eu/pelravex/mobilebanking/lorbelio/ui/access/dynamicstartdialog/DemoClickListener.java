/*
 * Handles the demo button. It turns demo mode on in the global settings before asking the fragment
 * to open login, so the login flow starts with the flag already set.
 */
package eu.pelravex.mobilebanking.lorbelio.ui.access.dynamicstartdialog;

import android.view.View;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class DemoClickListener implements View.OnClickListener
{
    final DynamicStartDialogFragment fragment;
    
    DemoClickListener(DynamicStartDialogFragment dynamicStartDialogFragment)
    {
        super();
        this.fragment = dynamicStartDialogFragment;
    }
    
    @Override
    public final void onClick(View view)
    {
        eMobileBankingApp.getSettings().setDemoMode(true);
        this.fragment.openLogin();
    }

}
