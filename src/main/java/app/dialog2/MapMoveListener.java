/*
 * On each viewport change, it passes the new region to the controller, unless the route label
 * names a marker that the controller finds and the map object layer also holds; errors go to
 * ErrorReporter.
 */
package app.dialog2;

import app.map.marker.MapObject;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class MapMoveListener
	implements RegionListener
{
	final MapFragment host;

	MapMoveListener( final MapFragment mapFragment )
	{
		this.host = mapFragment;
	}

	@Override
	public final void onRegionChanged( final MapRegion viewport )
	{
		try
		{
			boolean hasSelectedObject = false;
			final String id = this.host.routeController.getLabel();

			if ( id != null && id != "" )
			{
				final MapObject marker = ((MapActivity)this.host.getController()).findMarker( id );
				if ( marker != null && this.host.mapObjectLayer.findMarkerByObject( marker ) != null )
				{
					hasSelectedObject = true;
				}
			}

			// While that labelled marker is on the map, viewport changes are not reported, so the
			// controller's view of the region is left as it was.
			if ( !hasSelectedObject )
			{
				final MapActivity controller = (MapActivity)this.host.getController();
				controller.updateViewport( viewport, false );
			}
		}
		catch ( Exception error )
		{
			ErrorReporter.showError( error, 5386 ); // MapMoveListener.onRegionChanged()
		}
	}
}
