/*
 * Geocodes the search query on the thread it runs on, with sendCode(0) before the lookup and
 * sendCode(1) after it, then either moves the map to a match or posts a not-found toast. From up
 * to 20 results it picks the one nearest the current camera target and shows it as an address.
 * When a route has points and a point is selected, it also restarts routing from that position.
 */
package app.dialog2;

import app.map.marker.MapObject;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;

import java.util.Iterator;
import java.util.List;

final class GeocodeRunnable
	implements Runnable
{
	final AddressSearchRunnable searchTask;

	GeocodeRunnable( final AddressSearchRunnable searchTask )
	{
		this.searchTask = searchTask;
	}

	@Override
	public final void run()
	{
		// Stays null if the lookup throws, and that case is then handled the same as no results.
		List addresses = null;

		try
		{
			final MapActivity controller = (MapActivity)this.searchTask.host.getController();
			controller.sendCode( 0 );

			final Geocoder geocoder = new Geocoder( this.searchTask.host.getActivity() );
			addresses = geocoder.getFromLocationName( this.searchTask.query, 20 );
		}
		catch ( Exception error )
		{
			error.printStackTrace();
		}

		// sendCode(1) has its own try, so it is still sent when the lookup above failed.
		try
		{
			final MapActivity secondController = (MapActivity)this.searchTask.host.getController();
			secondController.sendCode( 1 );
		}
		catch ( Exception error )
		{
			error.printStackTrace();
		}

		if ( addresses == null || addresses.size() == 0 )
		{
			this.searchTask.host.getActivity().runOnUiThread( new NotFoundToastRunnable( this ) );
		}
		else
		{
			Address address = (Address)addresses.get( 0 );
			final LatLng center = this.searchTask.host.mapController.getCameraTarget();
			if ( center != null )
			{
				// Initial bound in degrees; if no result is nearer than this, the first result is
				// kept.
				double lowestDistance = 360.0;

				// pick the result closest to the current map center
				for ( final Iterator i = addresses.iterator(); i.hasNext(); )
				{
					Address temp = (Address)i.next();
					final double lonDelta = center.longitude - temp.getLongitude();
					final double latDelta = center.latitude - temp.getLatitude();
					// Plain Euclidean distance in degrees, not along the globe: for example,
					// centre (10, 20) and result (13, 24) give sqrt(3*3 + 4*4) = 5.
					final double distance = Math.sqrt( latDelta * latDelta + lonDelta * lonDelta );
					// Only a strictly smaller distance replaces the current pick, so on a tie the
					// earlier result stays.
					if ( !( lowestDistance > distance ) )
					{
						continue;
					}
					lowestDistance = distance;
					address = temp;
				}

			}

			final LatLng newCenter = new LatLng( address.getLatitude(), address.getLongitude() );
			this.searchTask.host.mapController.moveCamera( newCenter, false );
			this.searchTask.host.mapController.showAddress( address );
			if ( this.searchTask.host.routeController.hasPoints() && this.searchTask.host.mapController.hasSelectedPoint())
			{

				this.searchTask.host.routeController.setFrom( newCenter );
				this.searchTask.host.routeController.clearPin();

				this.searchTask.host.routeController.setLabel( (String)null );
				this.searchTask.host.updateRouteState();
				this.searchTask.host.routeController.startTask();

			}

			MapFragment.resetDefaults();
		}

	}
}
