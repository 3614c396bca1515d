/*
 * On a location event, restarts routing from that location when the route controller has points
 * and no point is selected on the map, which is the opposite case to MapClickListener.
 */
package app.dialog2;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

final class MapLongClickListener
	implements com.google.android.gms.maps.v_2
{
	final MapFragment host;

	MapLongClickListener( final MapFragment mapFragment )
	{
		this.host = mapFragment;
	}

	@Override
	public final void a( final Location location )
	{
		if ( this.host.routeController.hasPoints() && !this.host.mapController.hasSelectedPoint())
		{
			this.host.routeController.setFrom( new LatLng( ( location.getLatitude() ), location.getLongitude() ) );
			this.host.routeController.startTask();

		}
	}
}
