/*
 * On a message whose what is 1, and only while the fragment is attached and has a map controller,
 * it resumes the map, updates the route, redraws it and clears needsRefresh; all other messages
 * are ignored.
 */
package app.dialog2;

import android.os.Handler;
import android.os.Message;

final class MapHandler
	extends Handler
{
	final MapFragment host;

	MapHandler( final MapFragment mapFragment )
	{
		this.host = mapFragment;
	}

	@Override
	public final void handleMessage( final Message msg )
	{
		if ( msg.what == 1
			&& this.host.isAttached()
			&& this.host.mapController != null )
		{
			this.host.mapController.resume();
			this.host.mapController.updateRoute();
			this.host.mapController.invalidateMap();

			this.host.needsRefresh = false;
		}
	}
}
