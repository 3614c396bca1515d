// Stand-in for com.google.android.gms.maps.GoogleMap (not served by any registry): the map shown by
// a stand-in MapView. It draws nothing; it keeps its camera, markers, lines, map type, my-location
// state and listeners, applies camera updates against the size of its view, and tells the
// listeners of camera changes, taps and locations.
package com.google.android.gms.maps;

import android.location.Location;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap
{
	public interface InfoWindowAdapter
	{
		View a(Marker marker);

		View b(Marker marker);
	}

	static final float MIN_ZOOM = 0.0F;
	static final float MAX_ZOOM = 21.0F;

	private final MapView view;
	private final List<Marker> markers = new ArrayList<Marker>();
	private final List<Polyline> polylines = new ArrayList<Polyline>();
	private final UiSettings uiSettings = new UiSettings();
	private CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), MIN_ZOOM);
	private int mapType = 1;
	private boolean myLocationEnabled;
	private Location myLocation;
	private boolean loaded;
	private n_2 loadedCallback;
	private o_2 cameraChangeListener;
	private p_2 infoWindowClickListener;
	private InfoWindowAdapter infoWindowAdapter;
	private q_2 mapClickListener;
	private r_2 markerClickListener;
	private s_2 locationSource;
	private u_2 myLocationChangeListener;
	private final v_2 locationSourceListener = new v_2()
	{
		@Override
		public void a(Location location)
		{
			myLocation = location;
			if (myLocationChangeListener != null)
			{
				myLocationChangeListener.a(location);
			}
		}
	};

	GoogleMap(MapView view)
	{
		this.view = view;
	}

	/** The current camera. */
	public final CameraPosition a()
	{
		return camera;
	}

	/** Turns the my-location layer on or off, starting or stopping the location source. */
	public final void a(boolean enabled)
	{
		if (enabled == myLocationEnabled)
		{
			return;
		}
		myLocationEnabled = enabled;
		// With no source set, the layer here gets no locations; the real map then uses its own
		// location provider.
		if (locationSource != null)
		{
			if (enabled)
			{
				locationSource.a(locationSourceListener);
			}
			else
			{
				locationSource.a();
			}
		}
	}

	/** Moves the camera at once. */
	public final void a(CameraUpdate update)
	{
		setCamera(update.apply(camera, view.getWidth(), view.getHeight(), MIN_ZOOM, MAX_ZOOM));
	}

	/** Moves the camera; the stand-in has no animation and moves it at once. */
	public final void b(CameraUpdate update)
	{
		a(update);
	}

	/** The maximum zoom level. */
	public final float b()
	{
		// Fixed here, while the real map's maximum depends on the map type and the place the
		// camera shows.
		return MAX_ZOOM;
	}

	/** Removes every marker and line. */
	public final void c()
	{
		for (Marker marker : new ArrayList<Marker>(markers))
		{
			marker.a();
		}
		polylines.clear();
	}

	public final UiSettings d()
	{
		return uiSettings;
	}

	/** The projection of the current camera onto the view. */
	public final Projection e()
	{
		return new Projection(camera, view.getWidth(), view.getHeight());
	}

	public final Marker addMarker(MarkerOptions options)
	{
		return new Marker(markers, options);
	}

	public final Polyline addPolyline(PolylineOptions options)
	{
		return new Polyline(polylines, options);
	}

	public final void setMapType(int type)
	{
		this.mapType = type;
	}

	public final void a(n_2 callback)
	{
		this.loadedCallback = callback;
		if (loaded && callback != null)
		{
			callback.a();
		}
	}

	public final void a(o_2 listener)
	{
		this.cameraChangeListener = listener;
	}

	public final void a(p_2 listener)
	{
		this.infoWindowClickListener = listener;
	}

	/** Sets the adapter that builds the contents of marker info windows. */
	public final void a(InfoWindowAdapter adapter)
	{
		this.infoWindowAdapter = adapter;
	}


	public final void a(q_2 listener)
	{
		this.mapClickListener = listener;
	}

	public final void a(r_2 listener)
	{
		this.markerClickListener = listener;
	}

	/** Sets the source of the my-location layer; with the layer on, the new source is started. */
	public final void a(s_2 source)
	{
		if (myLocationEnabled && locationSource != null)
		{
			locationSource.a();
		}
		this.locationSource = source;
		if (myLocationEnabled && source != null)
		{
			source.a(locationSourceListener);
		}
	}

	public final void a(u_2 listener)
	{
		this.myLocationChangeListener = listener;
	}

	final void setCamera(CameraPosition position)
	{
		this.camera = position;
		if (cameraChangeListener != null)
		{
			cameraChangeListener.a(position);
		}
	}

	/** Called by the view after its first layout. */
	final void onLoaded()
	{
		if (!loaded)
		{
			loaded = true;
			if (loadedCallback != null)
			{
				loadedCallback.a();
			}
		}
	}

	/**
	 * A tap at x, y on the view: on a visible marker it goes to the marker click listener (and, if
	 * that does not take it, opens the marker's info window; a second tap on a marker whose info
	 * window is open goes to the info window click listener); elsewhere it closes the info windows
	 * and goes to the map click listener.
	 */
	final void onTap(float x, float y)
	{
		Projection projection = e();
		for (int i = markers.size() - 1; i >= 0; i--)
		{
			Marker marker = markers.get(i);
			if (!marker.isVisible() || marker.b() == null)
			{
				continue;
			}
			float[] at = projection.toScreen(marker.b());
			// The marker's anchor is not read: the icon is hit as if anchored at its bottom
			// centre, where the real map uses the anchor set.
			int width = 48;
			int height = 48;
			if (marker.getIcon() != null && marker.getIcon().getBitmap() != null)
			{
				width = marker.getIcon().getBitmap().getWidth();
				height = marker.getIcon().getBitmap().getHeight();
			}
			// The icon stands centred above its point.
			if (x >= at[0] - width / 2 && x <= at[0] + width / 2 && y >= at[1] - height && y <= at[1])
			{
				if (marker.g())
				{
					if (infoWindowClickListener != null)
					{
						infoWindowClickListener.a(marker);
					}
				}
				else if (markerClickListener == null || !markerClickListener.b(marker))
				{
					hideInfoWindows();
					marker.e();
				}
				return;
			}
		}
		hideInfoWindows();
		if (mapClickListener != null)
		{
			mapClickListener.a(projection.fromScreen(x, y));
		}
	}

	/** A drag by dx, dy pixels on the view moves the camera the other way. */
	final void onDrag(float dx, float dy)
	{
		LatLng target = e().fromScreen(view.getWidth() / 2.0F - dx, view.getHeight() / 2.0F - dy);
		setCamera(new CameraPosition(target, camera.c));
	}

	private void hideInfoWindows()
	{
		for (Marker marker : markers)
		{
			marker.f();
		}
	}
}
