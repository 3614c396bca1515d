/*
 * Listens for platform location fixes and keeps a current-position marker on the map, whose title
 * and snippet come from a reverse geocode. Fixes arrive through onLocationChanged and through
 * a(Location). Each path stores the position, updates the marker when a map is set, and forwards
 * the fix to the external callback. Registration with LocationManager happens only in a(listener),
 * and only once initMap() has chosen a provider, so initMap() must run first.
 */
package app.dialog2;

import app.map.MapMarker;
import maps.geocode.GeocodeListener;
import maps.geocode.MarkerPool;
import app.resources.AttrIds;

import android.location.Address;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

public final class LocationTracker
	implements LocationListener, com.google.android.gms.maps.s_2, com.google.android.gms.maps.u_2, GeocodeListener
{
	private LocationManager locationManager;
	private com.google.android.gms.maps.v_2 externalListener;
	/**
	 * Set by a(listener) and cleared by a(); onLocationChanged forwards each platform fix to it
	 * first.
	 */
	private com.google.android.gms.maps.v_2 locationListener;
	/**
	 * Configured once in the constructor; initMap reads it to pick the provider.
	 */
	private final Criteria criteria;
	private GoogleMap map;
	private MapView mapView;
	private String provider;
	private MapMarker marker;
	/**
	 * Latest position from either update path; it is null until the first fix.
	 */
	private LatLng lastLatLng;
	/**
	 * Minimum time in milliseconds between updates, passed to requestLocationUpdates; minDistance
	 * is the minimum movement in metres.
	 */
	private final int updateInterval = 5000;
	private final int minDistance = 10;
	private MapFragment host;

	public LocationTracker( final MapFragment mapFragment )
	{
		this.criteria = new Criteria();

		this.host = mapFragment;
		this.mapView = mapFragment.mapView;
		this.locationManager = (LocationManager)this.host.getContext().getSystemService( "location" );
		this.criteria.setCostAllowed( true );
		this.criteria.setPowerRequirement( Criteria.NO_REQUIREMENT );
		this.criteria.setSpeedRequired( false );
		this.criteria.setBearingRequired( false );
		this.criteria.setAltitudeRequired( false );
	}

	public static void noOp()
	{
	}

	private void updateMarker()
	{
		// Does nothing while the fragment is detached, so lastLatLng can move ahead of the marker
		// until refreshMarker() is called.
		if ( this.host.isAttached() )
		{
			final LatLng latLng = this.lastLatLng;

			if ( this.marker == null )
			{
				// The marker is created on the first fix; if creation returns null, it is tried
				// again on the next update.
				this.marker = this.host.createObjectById( AttrIds.ic_maps_indicator_current_position );

				if ( this.marker != null )
				{
					this.marker.setTranslucent();
					this.marker.setPosition( latLng );

					try
					{
						// Reverse geocoding starts only when the marker is created, for that first
						// position; later moves keep the same title and snippet.
						MarkerPool.startGeocode( latLng, this.host.getContext(), this );
					}
					catch ( Exception error )
					{
						error.printStackTrace();
					}
				}
			}
			else
			{
				this.marker.setPosition( latLng );
			}

			// Redraws only when no refresh is pending; MapHandler clears needsRefresh after its
			// own redraw.
			if ( !this.host.needsRefresh )
			{
				this.host.getMapController().invalidateMap();

			}

		}
	}

	@Override
	public final void a()
	{
		// Stops platform updates and drops the listener, so onLocationChanged no longer forwards
		// fixes to it.
		this.locationManager.removeUpdates( this );
		this.locationListener = null;
	}

	@Override
	public final void onAddressFound( final Address address )
	{
		if ( address != null )
		{
			final MapMarker currentMarker = this.marker;
			currentMarker.setTitle( address.getCountryName() );
			currentMarker.setSnippet( MarkerPool.formatAddress( address ) );
		}
	}

	@Override
	public final void a( final Location location )
	{
		lastLatLng = new LatLng( location.getLatitude(), location.getLongitude() );

		if ( location != null && map != null )
		{
			updateMarker();
		}

		if ( externalListener != null )
		{
			externalListener.a( location );
		}
	}

	@Override
	public final void onLocationChanged( final Location location )
	{
		// Unlike a(Location), this path first forwards the fix to the listener registered by
		// a(listener).
		if ( locationListener != null )
		{
			locationListener.a( location );
		}

		lastLatLng = new LatLng( location.getLatitude(), location.getLongitude() );

		if ( location != null && map != null )
		{
			updateMarker();
		}

		if ( externalListener != null )
		{
			externalListener.a( location );
		}
	}

	@Override
	public final void onProviderDisabled( final String providerName )
	{
	}

	@Override
	public final void onProviderEnabled( final String providerName )
	{
	}

	@Override
	public final void onStatusChanged( final String s, final int i, final Bundle extras )
	{
	}

	@Override
	public final void a( final com.google.android.gms.maps.v_2 listener )
	{
		this.locationListener = listener;

		// Without a provider from initMap no updates are requested, although the listener is still
		// stored.
		if ( provider != null )
		{
			locationManager.requestLocationUpdates( provider, updateInterval, minDistance, this );
		}
	}

    public final void initMap()
    {
        // Picks the best enabled provider that matches the criteria; this is null when none is
        // enabled.
        this.provider = this.locationManager.getBestProvider( this.criteria, true );

        // The map is fetched from the MapView once and reused on later calls.
        if ( this.map == null)
        {
			this.map = this.mapView.getMap();
		}

        // The tracker is passed to the map only when the session allows location.
        if ( eMobileBankingApp.getSession().isLocationAllowed() )
        {
            this.map.a((com.google.android.gms.maps.u_2)this);
            this.map.a((com.google.android.gms.maps.s_2)this);
            this.map.a(true);
        }
    }

    public final void setLocationCallback( final com.google.android.gms.maps.v_2 listener )
    {
        this.externalListener = listener;
    }

    public final void disableMyLocation()
    {
        // Uses the same session guard as initMap.
        if ( eMobileBankingApp.getSession().isLocationAllowed() )
        {
            this.map.a(false);
        }
    }

    public final LatLng getLastLatLng()
    {
		// Returns a new LatLng, so callers never hold the stored instance; it is null before any
		// fix.
		return lastLatLng == null ? null : new LatLng( lastLatLng.latitude, lastLatLng.longitude );
    }

	public final void refreshMarker()
	{
		updateMarker();
	}
}
