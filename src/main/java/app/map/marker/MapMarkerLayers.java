/*
 * Registers the marker list under a container coded "MM" by adding one MapMarkerGenerator child.
 * The eight static converters declare column positions 0 to 7 on this container, apart from the
 * generator's own columns of the same names.
 */
package app.map.marker;

import app.screenregistry.PlaceholderAction;

import converters.BooleanConverter;
import converters.DoubleConverter;
import converters.IntegerConverter;
import converters.ItemConverter;
import converters.TypedConverter;

public class MapMarkerLayers extends PlaceholderAction {
	
	public static final DoubleConverter	ID			= new DoubleConverter( 0, 6 );
	public static final DoubleConverter	NAME		= new DoubleConverter( 1, 6 );
	public static final DoubleConverter	ADDRESS		= new DoubleConverter( 2, 6 );
	public static final DoubleConverter	PHONE		= new DoubleConverter( 3, 6 );
	public static final BooleanConverter	LATITUDE	= new BooleanConverter( 4 );
	public static final TypedConverter	LONGITUDE	= new TypedConverter( 5 );
	public static final ItemConverter	ZOOM_LEVEL	= new ItemConverter( 6 );
	public static final IntegerConverter	VISIBLE		= new IntegerConverter( 7 );
	

	public MapMarkerLayers() {
		super( "MM" );
		addChild( new MapMarkerGenerator() );
	}
}
