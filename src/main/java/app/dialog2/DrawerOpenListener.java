/*
 * When the drawer opens, it freezes map interaction, sends the best known position to the
 * controller and marks the dialog as visible; if sendLocation reports failure, the drawer is
 * closed again and a short toast is shown.
 */
package app.dialog2;

import android.widget.SlidingDrawer;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import app.resources.StringIds;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class DrawerOpenListener
	implements SlidingDrawer.OnDrawerOpenListener
{
	final MapFragment host;

	DrawerOpenListener( final MapFragment mapFragment )
	{
		this.host = mapFragment;
	}

	@Override
	public final void onDrawerOpened()
	{
		try
		{
			this.host.mapController.setEnabled( false );
			LatLng currentCenter = this.host.currentLocation();

			// Falls back to the centre of the visible map region when no device position is known;
			// if both are missing, null is passed on to sendLocation.
			if ( currentCenter == null && this.host.mapController.getRegion() != null )
			{
				currentCenter = this.host.mapController.getRegion().center;

			}

			MapActivity controller = (MapActivity)this.host.getController();
			boolean success = controller.sendLocation( currentCenter );

			if ( !success )
			{
				this.host.drawer.close();
				Toast.makeText( this.host.getActivity(), this.host.getString( StringIds.IDS_MAP_SERVER_SETTING_UNAVAILABLE ), Toast.LENGTH_SHORT ).show();
			}
			// Set on both paths, including after a failed send that has already closed the drawer.
			this.host.dialogVisible = true;
		}
		catch ( Exception error )
		{
			ErrorReporter.showError( error, 5384 ); // DrawerOpenListener.onDrawerOpened()
		}
	}
}
