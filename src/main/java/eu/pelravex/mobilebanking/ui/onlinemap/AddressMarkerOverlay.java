/*
 * Keeps one GeoPoint with an optional country name and address line, and draws a marker bitmap
 * centered on it. Touches go to a GestureDetector driven by MapLongPressListener, which moves the
 * point on a long press and uses isHit, showCallout and hideCallout on taps. Each setter rewrites
 * the point or texts and posts a redraw; callout holds the view most recently added by showCallout
 * until hideCallout removes it.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Address;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;
import app.util.StringUtils;
import app.util.Logger;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

/**
 * Marker overlay that shows a thumbtack at a point chosen by a long press on
 * the map; tapping the marker toggles a call-out with the address.
 */
public final class AddressMarkerOverlay extends Overlay implements RefreshCallback {
	eMapView mapView;
	Bitmap marker;
	GeoPoint point;
	String addressText;
	String countryName;
	Paint paint;
	GeoPointCallback listener;
	LinearLayout callout;
	private Point pixelPoint;
	private GestureDetector gestureDetector;

	/**
	 * Constructor. Sets up the default marker and paint styles and also ensures
	 * that the MapView listens for touch events directed at the marker.
	 *
	 * @param view
	 *            MapView the overlay is attached to.
	 */
	public AddressMarkerOverlay(final eMapView view) {
		super();
		// Flag 1 turns on anti-aliasing, and -65536 is opaque red (0xFFFF0000).
		this.paint = new Paint(1);
		this.paint.setColor(-65536);
		this.paint.setTextSize(40.0F);
		this.paint.setStyle(Paint.Style.STROKE);
		this.mapView = view;
		final Context context = this.mapView.getContext();
		// The marker comes from a theme attribute, so it follows the active theme; its size sets
		// both the hit box and the call-out offset.
		final int markerId = ResourceHelper.getThemeResourceId(context, AttrIds.ic_map_thumbtack);
		this.marker = BitmapFactory.decodeResource(context.getResources(), markerId);
		this.gestureDetector = new GestureDetector(context, new MapLongPressListener(this));
	}

	/**
	 * Joins locality and feature name as "locality, feature" when both exist, otherwise returns
	 * whichever is non-null, or null if neither is; e.g. "Oslo" and "5" give "Oslo, 5".
	 */
	private static String formatAddress(final Address location) {
		Logger.debug("jdoe", location.toString());
		StringBuilder b;
		String address = location.getLocality();
		final String city = location.getFeatureName();
		if (address != null) {
			if (city != null) {
				(b = new StringBuilder(address)).append(", ").append(city);
				address = b.toString();
			}
		} else {
			address = city;
		}
		return address;
	}

	@Override
	public final void clearCallout() {
		this.hideCallout();
	}

	public final void setAddress(final Address location) {
		// Degrees are scaled to the microdegrees GeoPoint stores and truncated, so 48.5 becomes
		// 48500000; setPoint clears both texts, so they are assigned only after it.
		this.setPoint(new GeoPoint((int) (location.getLatitude() * 1.0E6D),
				(int) (location.getLongitude() * 1.0E6D)));
		this.countryName = location.getCountryName();
		this.addressText = formatAddress(location);
		this.mapView.postInvalidate();
	}

	public final void setPoint(final GeoPoint point) {
		this.point = point;
		// Clearing the texts keeps an earlier address out of the call-out for the new point.
		this.addressText = null;
		this.countryName = null;
		this.mapView.postInvalidate();
	}

	public final void setPointWithAddress(final GeoPoint point, final Address location) {
		this.setPoint(point);
		this.countryName = location.getCountryName();
		this.addressText = formatAddress(location);
		this.mapView.postInvalidate();
	}

	public final void setListener(final GeoPointCallback listener) {
		this.listener = listener;
	}

	protected final boolean isHit(final MotionEvent event) {
		final int evX = (int) event.getX();
		final int evY = (int) event.getY();
		final Point pp = this.mapView.getProjection().toPixels(this.point,
				this.pixelPoint);
		// The hit box is the marker's size centered on the point's pixel with strict bounds: a
		// 40×60 marker at (100, 200) accepts x 81..119 and y 171..229. point must be non-null.
		return evX > pp.x - this.marker.getWidth() / 2
				&& evX < pp.x + this.marker.getWidth() / 2
				&& evY > pp.y - this.marker.getHeight() / 2
				&& evY < pp.y + this.marker.getHeight() / 2;
	}

	public final void clear() {
		// Only the marker goes; a call-out already shown stays until hideCallout.
		this.point = null;
		this.addressText = null;
		this.countryName = null;
		this.mapView.postInvalidate();
	}

	public final GeoPoint getPoint() {
		return this.point;
	}

	public final boolean hasPoint() {
		return this.point != null;
	}

	public final void draw(final Canvas canvas, final MapView map,
			final boolean shadow) {
		if (this.point != null) {
			// The projected pixel is cached in pixelPoint and reused as the output object next
			// frame; subtracting half the bitmap size centers the image on the point.
			this.pixelPoint = this.mapView.getProjection().toPixels(this.point,
					this.pixelPoint);
			canvas.drawBitmap(this.marker, this.pixelPoint.x - this.marker.getWidth()
					* 0.5F, this.pixelPoint.y - this.marker.getHeight() * 0.5F,
					this.paint);
		}
	}

	public final void showCallout() {
		this.mapView.notifyListeners();
		// Nothing is shown when neither text is known, e.g. after setPoint or a failed geocode.
		if (this.addressText != null || this.countryName != null) {
			// -2 is WRAP_CONTENT and 81 is bottom-center alignment, so the cloud's bottom sits 0.4
			// marker heights above the point: 24 px for a 60 px marker.
			final MapView.LayoutParams params = new MapView.LayoutParams(-2, -2,
					this.point, 0, (int) (-this.marker.getHeight() * 0.4F), 81);
			this.callout = (LinearLayout) LayoutInflater.from(this.mapView.getContext())
					.inflate(LayoutIds.online_map_cloud, null);
			((TextView) this.callout.findViewById(ViewIds.mobilebanking_maps_cloud_title))
					.setText(StringUtils.nullToEmpty(this.countryName));
			((TextView) this.callout.findViewById(ViewIds.mobilebanking_maps_cloud_text))
					.setText(StringUtils.nullToEmpty(this.addressText));
			this.callout.setClickable(true);
			this.callout.setOnClickListener(new CalloutClickListener(this));
			this.mapView.addView(this.callout, params);
		}
	}

	public final void hideCallout() {
		// A no-op when no call-out is shown; nulling the field lets the next marker tap open a new
		// one.
		if (this.callout != null) {
			this.mapView.removeView(this.callout);
			this.callout = null;
		}
	}

	@Override
	public final boolean onTouchEvent(final MotionEvent event, final MapView map) {
		// The detector gets the event first; when it reports it consumed, as for a tap on the
		// marker, the default overlay handling is skipped.
		return this.gestureDetector.onTouchEvent(event) ? true : super.onTouchEvent(event,
				map);
	}
}
