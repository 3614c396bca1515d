/*
 * List adapter for nearby map points. Each row shows the distance in kilometres followed by the
 * address in the description text, hides the separate distance field, and alternates between two
 * theme backgrounds.
 */
package app.nearby;

import android.content.Context;
import android.view.View;

import app.dialog2.ItemViewHolder;
import app.dialog2.ObjectListAdapter;
import app.map.location.MapPointRecord;
import app.util.AmountFormatter;
import app.util.ResourceHelper;
import eu.pelravex.mobilebanking.R;

public final class DistanceAdapter extends ObjectListAdapter {

	public DistanceAdapter(Context context) {
		super(context);
	}

	@Override
	protected final void bindView(ItemViewHolder holder, MapPointRecord item, int position, View view) {
		super.bindView(holder, item, position, view);
		// The zoom level value is divided by 1000 in float arithmetic and then formatted with two
		// digits. For example, 2345 becomes 2.345 before formatting.
		holder.descriptionText.setText(AmountFormatter.format((double)((float)(item.getZoomLevel()) / 1000), 2) + " km - " + item.getAddress());
		holder.descriptionText.setVisibility(View.VISIBLE);
		// The text is also cleared, so a recycled view shows nothing if it is made visible again.
		holder.distanceText.setVisibility(View.GONE);
		holder.distanceText.setText("");
		// The striping here is the reverse of the message list: even positions get
		// backgroundStyle2.
		if (position%2 == 0) {
			view.setBackgroundResource(ResourceHelper.getThemeResourceId(context, R.attr.ePostListItem_backgroundStyle2));
		} else {
			view.setBackgroundResource(ResourceHelper.getThemeResourceId(context, R.attr.ePostListItem_backgroundStyle));
		}
	}
}
