/*
 * Routes each click dispatched through ItemClickHandler to the owning fragment's onItemClick;
 * onCreateView installs it on the list view.
 */
package eu.pelravex.base.mobilebanking.ui.base.list;

import android.view.View;
import android.widget.AdapterView;

import app.util.ItemClickHandler;

final class ItemClickListener extends ItemClickHandler {
    final SimpleListFragment owner;

    ItemClickListener(SimpleListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void dispatchItemClick(AdapterView adapterView, View v, int position, long id) {
        owner.onItemClick(adapterView, v, position, id);
    }
}
