/*
 * Forwards any click on its view to the host fragment's recenterOnLocation().
 */
package app.dialog2;

import android.view.View;

final class LocationClickListener
	implements View.OnClickListener
{
	final MapFragment host;

	LocationClickListener( final MapFragment mapFragment )
	{
		this.host = mapFragment;
	}

	@Override
	public final void onClick( final View view )
	{
		this.host.recenterOnLocation();
	}
}
