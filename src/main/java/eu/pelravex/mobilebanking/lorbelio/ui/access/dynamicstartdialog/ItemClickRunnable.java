/*
 * Carries one circle click into the fragment's handleItemClick.
 */
package eu.pelravex.mobilebanking.lorbelio.ui.access.dynamicstartdialog;

import ui.circle.CircleItem;

final class ItemClickRunnable implements Runnable
{
    final GridChangeListener outer;
    final int secondIndex;
    final int firstIndex;
    final CircleItem item;
    
    ItemClickRunnable(GridChangeListener gridChangeListener,int secondIndex, int firstIndex,final CircleItem circleItem)
    {
        super();
        this.outer = gridChangeListener;
        this.secondIndex = secondIndex;
        this.firstIndex = firstIndex;
        this.item = circleItem;
    }

    @Override
    public final void run()
    {
        // secondIndex, which is onItemClick's third argument, becomes position, and firstIndex
        // becomes id. For example, onItemClick(item, 3, 5) yields position 5 and id 3. The payload
        // is passed as the item, not the CircleItem.
        this.outer.fragment.handleItemClick(null, this.outer.fragment.circleView, secondIndex, firstIndex, item.getPayload());
    }
}
