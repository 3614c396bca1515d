/*
 * Shows a list of MapPointRecord rows, each with a type icon, name, address, distance and two
 * buttons. getView inflates a row once and caches its child views in an ItemViewHolder stored as
 * the view's tag. bindView then fills those views and wires the route and point buttons to
 * listener classes. These call back into the MapActivity set through setListener.
 */
package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.map.location.MapPointRecord;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.AmountFormatter;
import app.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class ObjectListAdapter
        extends BaseAdapter {
    private int itemLayoutId = LayoutIds.online_map_list_item;
    /**
     * Held by reference: setItems keeps the caller's list, and clear swaps in a new empty list
     * instead of emptying the old one.
     */
    private List items = new ArrayList();
    protected Context context;
    /**
     * May be null, in which case both button listeners do nothing.
     */
    MapActivity listener;

    public ObjectListAdapter(Context context) {
        this.context = context;
    }

    public final void clear() {
        this.items = new ArrayList();
        notifyDataSetChanged();
    }

    public final void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * The icon comes from a theme attribute named ic_dynamic_list_ plus the lowercased getPhone()
     * value. A result of -1 means not found and hides the icon with GONE (8); otherwise it is
     * shown with VISIBLE (0).
     */
    protected void bindView(ItemViewHolder holder, MapPointRecord record, int position, View view) {
        int iconId = ResourceHelper.getThemeAttrResourceId(this.context, "ic_dynamic_list_" + record.getPhone().toLowerCase());
        if (iconId != -1) {
            holder.typeIcon.setImageResource(iconId);
            holder.typeIcon.setVisibility(0);
        } else {
            holder.typeIcon.setVisibility(8);
        }
        holder.titleText.setText(record.getName());
        holder.descriptionText.setText(record.getAddress());
        holder.descriptionText.setVisibility(0);

        holder.distanceText.setVisibility(0);
        // getZoomLevel() is divided by 1000 and formatted to two places before the km unit, e.g.
        // 2345 becomes 2.345 before formatting.
        holder.distanceText.setText(this.context.getString(StringIds.IDS_MAPS__OBJECT_DETAILS_DISTANCE_LABEL) + " " + AmountFormatter.format(record.getZoomLevel() / 1000.0F, 2) + " km");

        // New listeners are bound on every call, so a recycled row's buttons act on the record it
        // shows now.
        holder.routeButton.setTag(record);
        holder.routeButton.setOnClickListener(new RouteClickListener(this, record));


        holder.pointButton.setTag(record);
        holder.pointButton.setOnClickListener(new PointClickListener(this, record));
    }

    public final void setListener(MapActivity mapActivity) {
        this.listener = mapActivity;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        MapPointRecord record = (MapPointRecord) this.items.get(position);
        return record;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when setItems changes the list.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ItemViewHolder holder;
        // Inflated with a null parent; recycled rows reuse the holder kept in the view tag.
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(this.context.LAYOUT_INFLATER_SERVICE)).inflate(this.itemLayoutId, null);
            holder = new ItemViewHolder();
            holder.typeIcon = ((ImageView) view.findViewById(ViewIds.double_line_icon_text_list_item_img));
            holder.titleText = ((TextView) view.findViewById(ViewIds.double_line_icon_text_list_item_text));
            holder.descriptionText = ((TextView) view.findViewById(ViewIds.double_line_icon_text_list_item_desc));
            holder.distanceText = ((TextView) view.findViewById(ViewIds.double_line_icon_text_list_item_desc2));

            holder.routeButton = (ImageView) view.findViewById(ViewIds.online_map_list_item_route);

            holder.pointButton = (ImageView) view.findViewById(ViewIds.online_map_list_item_point);
            view.setTag(holder);
        } else {
            holder = (ItemViewHolder) view.getTag();
        }
        MapPointRecord record = (MapPointRecord) this.items.get(position);
        bindView(holder, record, position, view);
        return view;
    }
}
