/*
 * CircleAdapter.getView creates one of these per bound row, so each instance is tied to one
 * adapter and one row index.
 */
package eu.pelravex.ui.group;

import ui.circle.CircleItem;
import ui.circle.ItemAction;

// Forwards item clicks to the adapter's listener, reporting the adapter position.
final class CircleSelectionListener extends ItemAction {
    final CircleAdapter adapter;
    final int position;

    CircleSelectionListener(CircleAdapter adapter1, int position1) {
        super();
        adapter = adapter1;
        position = position1;
    }

    @Override
    public final void onItemClick(CircleItem item, int position, int flags) {
        if (adapter.itemListener != null) {
            // The click's own position argument is ignored in favour of the stored row index. The
            // item and flags pass through unchanged.
            adapter.itemListener.onItemClick(item, this.position, flags);
        }
    }
}
