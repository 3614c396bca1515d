/*
 * Feeds a list view with MapPointRecord rows. Each row shows an optional themed icon, the name,
 * the address and a distance line, plus route and point buttons that hand the record's id to the
 * presenter. Rows are recycled through a ListItemViewHolder kept in the view tag.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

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

public final class OnlineMapListAdapter extends BaseAdapter {
	Context context;
	private int itemLayoutId = LayoutIds.online_map_list_item;
	private List items = new ArrayList();

	public OnlineMapListAdapter(Context context) {
		this.context = context;
	}

	public final void clear() {
		items = new ArrayList();
		notifyDataSetChanged();
	}

	public final void setItems(List items) {
		// Stores the caller's list itself and redraws, and getCount reads its size on each call.
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return (MapPointRecord) this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Positions double as ids, so ids change whenever setItems replaces the list.
		return (long) position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ListItemViewHolder holder;

		// New rows are inflated once and their child views cached in a holder, while recycled rows
		// reuse that holder.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(itemLayoutId, null);
			holder = new ListItemViewHolder();
			holder.icon = (ImageView) convertView
					.findViewById(ViewIds.double_line_icon_text_list_item_img);
			holder.title = (TextView) convertView
					.findViewById(ViewIds.double_line_icon_text_list_item_text);
			holder.description = (TextView) convertView
					.findViewById(ViewIds.double_line_icon_text_list_item_desc);
			holder.description2 = (TextView) convertView
					.findViewById(ViewIds.double_line_icon_text_list_item_desc2);
			holder.routeButton = (ImageView) convertView
					.findViewById(ViewIds.online_map_list_item_route);
			holder.pointButton = (ImageView) convertView
					.findViewById(ViewIds.online_map_list_item_point);
			convertView.setTag(holder);
		} else {
			holder = (ListItemViewHolder) convertView.getTag();
		}

		MapPointRecord item = (MapPointRecord) items.get(position);
		int iconId = ResourceHelper.getThemeAttrResourceId(context,
				"ic_dynamic_list_" + item.getPhone().toLowerCase());

		// A lookup result of -1 hides the icon. Visibility is set on every bind because a recycled
		// row may still carry the previous row's state.
		if (iconId != -1) {
			holder.icon.setImageResource(iconId);
			holder.icon.setVisibility(View.VISIBLE);
		} else {
			holder.icon.setVisibility(View.GONE);
		}

		holder.title.setText(item.getName());
		holder.description.setText(item.getAddress());
		holder.description.setVisibility(View.VISIBLE);
		holder.description2.setVisibility(View.VISIBLE);
		// The value from getZoomLevel() is divided by 1000 and formatted with two decimals before
		// " km"; e.g. 2350 passes 2.35 to the formatter.
		holder.description2.setText(context
				.getString(StringIds.IDS_MAPS__OBJECT_DETAILS_DISTANCE_LABEL)
				+ " "
				+ AmountFormatter.format((double) (item.getZoomLevel() / 1000.0F), 2)
				+ " km");
		holder.routeButton.setTag(item);
		// New listeners are created on every bind, so a recycled row's buttons act on the record
		// now shown.
		holder.routeButton.setOnClickListener(new RouteClickListener(this,
				item));
		holder.pointButton.setTag(item);
		holder.pointButton.setOnClickListener(new PointClickListener(this,
				item));
		return convertView;
	}
}
