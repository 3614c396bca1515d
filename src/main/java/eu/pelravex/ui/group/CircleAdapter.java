/*
 * List adapter that fills one eCircleView per position from its items list. It shares a single
 * CircleState with every row and routes each row's clicks through a CircleSelectionListener.
 * getView inflates itemLayout only for views that are not recycled and caches the menu view in a
 * CircleViewHolder tag. On every call it then rebinds the state, that position's ItemList and a
 * fresh listener.
 */
package eu.pelravex.ui.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import eu.pelravex.ui.eCircleView;

import java.util.List;

import ui.circle.ItemAction;
import ui.circle.ItemList;

public final class CircleAdapter extends ArrayAdapter {
    
    private CircleState state;
    /**
     * CircleSelectionListener reads this field on each click. While it is null, clicks are
     * dropped.
     */
    ItemAction itemListener;
    private int itemLayout;
    private Context context;
    private List items;
    
    public final CircleState getState() {return state;}
    public final void setState(CircleState state) {this.state = state;}
    @Override
    public final int getCount() {return items.size();}
    @Override
    public final Object getItem(int position) {return (ItemList)items.get(position);}
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CircleViewHolder holder;
        // Only fresh views are inflated and tagged. Recycled views reuse the holder stored in
        // their tag, so findViewById runs once per view.
        if (convertView == null) {
            convertView = ((LayoutInflater)context.getSystemService("layout_inflater")).inflate(itemLayout, parent, false);
            holder = new CircleViewHolder(this);
            holder.menuView = (eCircleView)convertView.findViewById(eu.pelravex.ui.Id.circle_menu);
            convertView.setTag(holder);
        } else {
            holder = (CircleViewHolder)convertView.getTag();
        }
        ItemList item = (ItemList)items.get(position);
        // Rebinding happens on every call, recycled or not, because a recycled holder still
        // carries the previous position's items and listener.
        holder.menuView.indexOf(state, position);
        holder.menuView.setItems(item);
        // A new listener per bind captures this position, so a click reports the row that the view
        // shows now.
        holder.menuView.setItemListener(new CircleSelectionListener(this, position));
        return convertView;
    }
    
    protected CircleAdapter() {
        super(null, 0);
    }
}
