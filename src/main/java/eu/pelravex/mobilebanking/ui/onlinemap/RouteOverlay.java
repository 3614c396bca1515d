package eu.pelravex.mobilebanking.ui.onlinemap;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Driving route between a start and an end point, fetched from the directions service and drawn
 * as two stacked lines.
 */
public final class RouteOverlay extends Overlay {
	final eMapView mapView;
	private GeoPoint startPoint;
	private GeoPoint endPoint;
	private List points;
	private RouteLoadTask task;
	private Paint paint;
	/**
	 * Reused as the out-parameter of toPixels, so drawing creates no Point per vertex.
	 */
	private Point pixelPoint = new Point();

	public RouteOverlay(final eMapView view) {
		super();
		this.mapView = view;
		// Round joins and caps keep the route's corners smooth at both stroke widths.
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.paint.setStyle(Paint.Style.STROKE);
		this.paint.setStrokeJoin(Paint.Join.ROUND);
		this.paint.setStrokeCap(Paint.Cap.ROUND);
	}

	/**
	 * Decodes an encoded polyline into points; each value is a delta from the previous point with
	 * 1E5 per degree, turned into the microdegrees of GeoPoint.
	 */
	static List decodePolyline(final String encoded) {
		final List result = new ArrayList();
		final int length = encoded.length();
		int index = 0;
		int lat = 0;
		int lng = 0;
		// Each point takes one latitude and one longitude value; a truncated string makes charAt
		// throw StringIndexOutOfBoundsException.
		while (index < length) {
			int shift = 0;
			int value = 0;
			int chunk;
			do {
				// Each character carries 5 bits offset by '?' (63); a chunk of 32 or more means
				// more chunks follow.
				chunk = encoded.charAt(index++) - '?';
				value |= (chunk & 0x1F) << shift;
				shift += 5;
			} while (chunk >= 32);
			// The lowest bit marks a negative delta: value 3 gives ~1 = -2, value 4 gives 2.
			lat += (value & 1) != 0 ? ~(value >> 1) : value >> 1;

			shift = 0;
			value = 0;
			do {
				chunk = encoded.charAt(index++) - '?';
				value |= (chunk & 0x1F) << shift;
				shift += 5;
			} while (chunk >= 32);
			lng += (value & 1) != 0 ? ~(value >> 1) : value >> 1;

			// Units of 1E5 times 10 give microdegrees, e.g. 5222970 becomes 52229700.
			result.add(new GeoPoint(lat * 10, lng * 10));
		}
		return result;
	}

	public final void setStartPoint(final GeoPoint point) {
		this.startPoint = point;
	}

	public final void setEndPoint(final GeoPoint point) {
		this.endPoint = point;
	}

	/**
	 * A route is available once it has both ends; its points may still be loading.
	 */
	public final boolean isAvailable() {
		return this.startPoint != null && this.endPoint != null;
	}

	/**
	 * Starts loading the route between the two points; the lines are drawn when the answer
	 * arrives. Does nothing until both points are set.
	 */
	public final synchronized void showRoute() {
		if (!isAvailable()) {
			return;
		}
		// Replacing the task also makes setRoute drop any late answer from the earlier one.
		if (this.task != null) {
			this.task.cancel(true);
		}
		this.task = new RouteLoadTask(this);
		this.task.execute(new GeoPoint[] { this.startPoint, this.endPoint });
	}

	public final synchronized void clear() {
		if (this.task != null) {
			this.task.cancel(true);
			this.task = null;
		}
		this.startPoint = null;
		this.endPoint = null;
		this.points = null;
		// postInvalidate lets the redraw be requested from any thread.
		this.mapView.postInvalidate();
	}

	/**
	 * Asks the directions service for the route; the points are written as degrees, e.g.
	 * 52229700 microdegrees as 52.2297.
	 */
	static String fetchDirections(final GeoPoint from, final GeoPoint to) throws IOException {
		final URL url = new URL(eMobileBankingApp.getSettings().getDirectionsAddress() + "?origin="
				+ from.getLatitudeE6() / 1E6 + "," + from.getLongitudeE6() / 1E6 + "&destination="
				+ to.getLatitudeE6() / 1E6 + "," + to.getLongitudeE6() / 1E6 + "&sensor=false");
		final InputStream stream = url.openStream();
		try {
			final Reader reader = new InputStreamReader(stream, "UTF-8");
			final StringBuilder builder = new StringBuilder();
			final char[] buffer = new char[2048];
			int read;
			while ((read = reader.read(buffer)) >= 0) {
				builder.append(buffer, 0, read);
			}
			return builder.toString();
		} finally {
			// Closing the stream also ends the reader wrapped around it.
			stream.close();
		}
	}

	/**
	 * Only the first route's overview line is used; an answer without routes leaves the overlay
	 * empty.
	 */
	static List parseDirections(final String json) throws JSONException {
		// A top-level value that is not an object throws ClassCastException, a missing "routes"
		// JSONException; RouteLoadTask reports both.
		final JSONArray routes = ((JSONObject) new JSONTokener(json).nextValue()).getJSONArray("routes");
		if (routes.length() == 0) {
			return null;
		}
		// A route without overview_polyline or points throws JSONException.
		return decodePolyline(routes.getJSONObject(0).getJSONObject("overview_polyline").getString("points"));
	}

	/**
	 * Synchronized with showRoute and clear, so the task check and the points update cannot
	 * interleave with a replacement.
	 */
	final synchronized void setRoute(final RouteLoadTask source, final List route) {
		// An answer for a route that was cleared or replaced meanwhile is dropped.
		if (source == this.task) {
			this.points = route;
			this.task = null;
			this.mapView.postInvalidate();
		}
	}

	@Override
	public final synchronized void draw(final Canvas canvas, final MapView map, final boolean shadow) {
		// The shadow pass draws nothing, and fewer than two points make no line.
		if (shadow || this.points == null || this.points.size() < 2) {
			return;
		}
		final Path path = new Path();
		// The path is rebuilt on every draw because the projection changes with panning and
		// zooming.
		for (int i = 0; i < this.points.size(); i++) {
			this.pixelPoint = map.getProjection().toPixels((GeoPoint) this.points.get(i), this.pixelPoint);
			if (i == 0) {
				path.moveTo(this.pixelPoint.x, this.pixelPoint.y);
			} else {
				path.lineTo(this.pixelPoint.x, this.pixelPoint.y);
			}
		}
		// The wide dark line goes first and the narrow light line on top of it.
		this.paint.setColor(0xFF194359);
		this.paint.setStrokeWidth(8F);
		canvas.drawPath(path, this.paint);
		this.paint.setColor(0xFF2796CE);
		this.paint.setStrokeWidth(4F);
		canvas.drawPath(path, this.paint);
	}
}
