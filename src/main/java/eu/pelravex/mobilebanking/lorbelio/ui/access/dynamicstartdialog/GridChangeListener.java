/*
 * Receives circle item clicks and posts them to the fragment's runner, so handleItemClick runs
 * later on that handler's thread rather than inside the view's callback.
 */
package eu.pelravex.mobilebanking.lorbelio.ui.access.dynamicstartdialog;

import ui.circle.CircleItem;
import ui.circle.ItemAction;

final class GridChangeListener extends ItemAction
{
    final DynamicStartDialogFragment fragment;
    
    GridChangeListener(DynamicStartDialogFragment dynamicStartDialogFragment)
    {
        super();
        this.fragment = dynamicStartDialogFragment;
    }

    @Override
    public final void onItemClick(CircleItem circleItem, int i, int i2)
    {
        this.fragment.runner.post(new ItemClickRunnable(this, i2, i, circleItem));
    }
}
