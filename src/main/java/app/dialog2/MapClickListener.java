/*
 * On a map position event, restarts routing from that position, but only when the route controller
 * has points and the map has a selected point.
 */
package app.dialog2;

import com.google.android.gms.maps.model.LatLng;

final class MapClickListener
	implements PositionListener
{
	final MapFragment host;

	MapClickListener( final MapFragment mapFragment )
	{
		this.host = mapFragment;
	}

	@Override
	public final void onPosition( final LatLng position )
	{
		if ( this.host.routeController.hasPoints() && this.host.mapController.hasSelectedPoint() )
		{
			this.host.routeController.setFrom( position );
			this.host.routeController.startTask();

		}
	}
}
