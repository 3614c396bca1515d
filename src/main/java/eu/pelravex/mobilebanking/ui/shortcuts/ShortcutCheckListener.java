package eu.pelravex.mobilebanking.ui.shortcuts;

import android.widget.CompoundButton;

/**
 * Forwards checkbox changes of a {@link ShortcutListItem} to its
 * {@link ShortcutCheckedCallback}.
 * 
 * @see ShortcutListItem#bindViews()
 */
final class ShortcutCheckListener implements CompoundButton.OnCheckedChangeListener {
    /** Item that created this listener */
    final ShortcutListItem item;

    /**
     * CTOR
     * 
     * @param inp
     *                item that created this instance.
     */
    ShortcutCheckListener(	ShortcutListItem inp )
    {
        item = inp;
    }

    @Override
    public final void onCheckedChanged( 	CompoundButton buttonView,
    		boolean isChecked )
    {
        if (item.listener != null)
        {
            ShortcutCheckedCallback listener = item.listener;
            // Calls the item's getData but does not use the result.
            ShortcutListItem listItem = item;
            item.getData();
            // Reports the new checkbox state; ShortcutCheckedHandler may then reset it.
            listener.onItemChecked(listItem, isChecked);
        }
    }
}
