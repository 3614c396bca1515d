/*
 * Backs the fragment's ListView with its own list of BaseListItem objects, each of which builds or
 * rebinds its own row view. SimpleListFragment.reloadItems pushes the controller's visible items
 * in through replaceItems.
 */
package eu.pelravex.base.mobilebanking.ui.base.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import gridmodel.BaseListItem;

import java.util.ArrayList;
import java.util.List;

public class ItemListAdapter extends BaseAdapter {
    List<BaseListItem> items = new ArrayList<BaseListItem>();

    /**
     * Copies the passed items into its own list, so later changes to the caller's list show only
     * after the next call. A null argument gives an empty list.
     */
    public void replaceItems(List<BaseListItem> visibleItems) {
        items.clear();
        if( visibleItems != null )
            items.addAll(visibleItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the item's data rather than the BaseListItem; the fragment's click and
        // context-menu handlers compare this value with the items' data.
        return items.get(position).getData();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayoutId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseListItem listItem = items.get(position);
        // A recycled view is rebound only when its tag, unboxed, equals this item's layout id. For
        // example, a row tagged with another layout is dropped and createView builds a new one.
        return ((convertView != null) && ((Integer) convertView.getTag() == listItem.getLayoutId())) ? listItem.attachView(convertView)
                : listItem.createView();
    }
}
