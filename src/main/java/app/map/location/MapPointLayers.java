/*
 * Groups the map-point list under a container registered as "ML": the constructor adds one
 * MapPointSpec child, and the five static converters declare column positions 0 to 4 on this
 * container.
 */
package app.map.location;

import app.screenregistry.PlaceholderAction;

import converters.BooleanConverter;
import converters.DoubleConverter;
import converters.ItemConverter;
import converters.TypedConverter;

public class MapPointLayers extends PlaceholderAction {

	public static final DoubleConverter	ID			= new DoubleConverter( 0, 6 );
	public static final DoubleConverter	NAME		= new DoubleConverter( 1, 6 );
	public static final BooleanConverter	ADDRESS		= new BooleanConverter( 2 );
	public static final TypedConverter	PHONE		= new TypedConverter( 3 );
	public static final ItemConverter	ZOOM_LEVEL	= new ItemConverter( 4 );

	public MapPointLayers() {
		super( "ML" );
		addChild( new MapPointSpec() );
	}
}
