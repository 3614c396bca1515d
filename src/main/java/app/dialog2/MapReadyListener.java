/*
 * Info window adapter that draws every marker's popup into one inflated cloud view, which is
 * reused on each call. Both adapter methods rebind that view to the given marker and return it.
 * Binding enables the view from the clickability of the matching map marker and fills the title
 * and text fields.
 */
package app.dialog2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import app.map.MapMarker;
import app.map.MapMarkerManager;
import app.resources.LayoutIds;
import app.resources.ViewIds;

final class MapReadyListener
	implements GoogleMap.InfoWindowAdapter
{
	final MapFragment host;
	/**
	 * Inflated once in the constructor; each bind overwrites its fields, so it holds only one
	 * popup's content at a time.
	 */
	private final View cloudView;

	MapReadyListener( final MapFragment mapFragment )
	{
		this.host = mapFragment;
		final LayoutInflater li = (LayoutInflater)mapFragment.getContext().getSystemService( "layout_inflater" );

		this.cloudView = (LinearLayout)li.inflate( LayoutIds.online_map_cloud, null );
		this.cloudView.setClickable( true );
	}

	private void bindCloudView( final Marker marker )
	{
		final MapMarkerManager layer = this.host.mapObjectLayer;
		if ( layer != null )
		{
			final MapMarker objectMarker = layer.findMarker( marker );
			// Uses the clickability of the map marker found for this marker; if none is found, it
			// uses the layer's selected marker when an id is selected, and otherwise disables the
			// view.
			if ( objectMarker == null ? ( layer.getSelectedId() != null
				? layer.getSelectedMarker().isClickable() : false ) : objectMarker.isClickable() )
			{

				this.cloudView.setEnabled( true );
			}
			else
			{
				this.cloudView.setEnabled( false );
			}
		}

		// The string from c() fills the title field, and null is shown as empty so text from a
		// previously bound marker does not remain.
		final String title = marker.c();
		final TextView titleField = (TextView)this.cloudView.findViewById( ViewIds.mobilebanking_maps_cloud_title );
		if ( title != null )
		{
			titleField.setText( title );
		}
		else
		{
			titleField.setText( "" );
		}

		// The string from d() fills the text field in the same way.
		final String snippet = marker.d();
		final TextView snippetField = (TextView)this.cloudView.findViewById( ViewIds.mobilebanking_maps_cloud_text );
		// A missing snippet is shown blank.
		if ( snippet == null )
		{
			snippetField.setText( "" );
		}
		else
		{
			snippetField.setText( snippet );
		}
	}

	@Override
	public final View a( final Marker marker )
	{
		View info = this.cloudView;
		this.bindCloudView( marker );
		info = this.cloudView;
		return info;
	}

	@Override
	public final View b( final Marker marker )
	{
		View info = this.cloudView;
		this.bindCloudView( marker );
		info = this.cloudView;
		return info;
	}
}
