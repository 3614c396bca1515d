/*
 * Wraps one MapMarker as an overlay item. It picks a theme state-list drawable for the marker and
 * switches that drawable between its default and selected states. It can also add or remove a
 * callout view (the cloud) on the activity's MapView. MapItemOverlay drives both states and
 * matches items by getKey().
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import app.map.marker.MapMarker;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.Logger;
import app.util.ResourceHelper;

public final class MapObjectItem extends OverlayItem {
	MapMarker data;
	MapItemOverlay overlay;
	private LinearLayout cloudView;
	private boolean selected = false;
	private StateListDrawable markerDrawable;

	public MapObjectItem(final MapMarker marker, MapItemOverlay overlay) {
		// Title and snippet are left empty, since name and address appear only in the cloud.
		super(marker.toGeoPoint(), "", "");
		data = marker;
		this.overlay = overlay;

		final eOnlineMapActivity activity = overlay.getActivity();
		final Resources resources = activity.getResources();

		// Přiřazení vzhledu markeru (pin + ikona)
		String key = "ic_map_dynamic_" + marker.getPhone();

		Logger.debug("MAPY", key);

		int id = ResourceHelper.getThemeAttrResourceId(activity, key);

		// An id of 0 or -1 falls back to the aggregate-point icon.
		if (id != 0 && id != -1) {
			// Both branches cast the result, so the theme resource must be a state-list drawable
			// or a ClassCastException is thrown.
			markerDrawable = (StateListDrawable) resources.getDrawable(id);
		} else {

			markerDrawable = (StateListDrawable) ResourceHelper
					.getThemeDrawable(
							activity,
							AttrIds.ic_map_dynamic_mapaggregatepointico);
		}

		// An empty state picks the default, unselected child, and mMarker, the base class's
		// marker, is replaced with it centred on the point.
		markerDrawable.setState(new int[] {});
		Drawable currentDrawable = markerDrawable.getCurrent();
		mMarker = MapItemOverlay.centerBounds(currentDrawable);
	}

	public final String getKey() {
		return data.getId();
	}

	public final void setSelected(boolean selected) {
		// Does nothing when the state is unchanged; otherwise mMarker is rebuilt from the
		// drawable's new current child.
		if (this.selected != selected) {
			this.selected = selected;

			if (selected) {
				markerDrawable.setState(new int[] { android.R.attr.state_selected });
			} else {
				markerDrawable.setState(new int[] {});
			}

			Drawable currentDrawable = markerDrawable.getCurrent();
			mMarker = MapItemOverlay.centerBounds(currentDrawable);
		}
	}

	public final boolean isCloudShown() {
		return cloudView != null;
	}

	/**
	 * Expects no cloud to be open, and MapItemOverlay.activateItem checks isCloudShown first. The
	 * y offset lifts the cloud above the point: for a 50 px marker it is (int)(-20.0) = -20, and
	 * with bottom gravity the cloud's lower edge sits there.
	 */
	public final void showCloud() {

		MapView.LayoutParams params = new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT,
				getPoint(), 0, (int) (-mMarker.getIntrinsicHeight() * 0.4F),
				Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

		cloudView = (LinearLayout) LayoutInflater.from(this.overlay.getActivity())
				.inflate(LayoutIds.online_map_cloud, null);

		TextView titleView = (TextView) this.cloudView
				.findViewById(ViewIds.mobilebanking_maps_cloud_title);
		titleView.setText(data.getName());

		TextView descriptionView = (TextView) this.cloudView
				.findViewById(ViewIds.mobilebanking_maps_cloud_text);
		descriptionView.setText(data.getAddress());

		this.cloudView.setClickable(true);

		this.cloudView.setOnClickListener(new CloudClickListener(this));
		// The cloud is clickable in both cases, but it is enabled only when the marker has flag 1.
		if (data.hasFlag((byte) 1)) {

			this.cloudView.setEnabled(true);
		} else {
			this.cloudView.setEnabled(false);
		}

		overlay.getActivity().getMapView().addView(this.cloudView, params);
	}

	public final void hideCloud() {
		if (this.cloudView != null) {
			overlay.getActivity().getMapView().removeView(this.cloudView);
			this.cloudView = null;
		}
	}

}
