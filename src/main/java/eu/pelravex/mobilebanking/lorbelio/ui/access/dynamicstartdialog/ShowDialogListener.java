/*
 * Opens a new ActionDialog with the fragment's context for the info button. The dialog keeps this
 * listener as owner so it can reach the fragment later.
 */
package eu.pelravex.mobilebanking.lorbelio.ui.access.dynamicstartdialog;

import android.view.View;

final class ShowDialogListener implements View.OnClickListener
{
    final DynamicStartDialogFragment fragment;
    
    ShowDialogListener(DynamicStartDialogFragment dynamicStartDialogFragment)
    {
        super();
        this.fragment = dynamicStartDialogFragment;
    }
    
    @Override
    public final void onClick(View view)
    {
        new ActionDialog(this, this.fragment.getContext()).show();
    }

}
