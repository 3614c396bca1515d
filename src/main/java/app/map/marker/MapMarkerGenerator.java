/*
 * Defines the seven-column marker list registered as "MOI", keyed by ID, whose rows are MapMarker
 * objects that read these converters in apply. A static helper also builds random markers inside a
 * map region without using any slot data.
 */
package app.map.marker;

import app.offline.Action;
import app.screenregistry.FilterableList;

import eu.pelravex.mobilebanking.ui.onlinemap.MapRegion;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import converters.DoubleConverter;
import converters.StringConverter;

public final class MapMarkerGenerator extends FilterableList {

	public static final StringConverter	ID			= new StringConverter( 0 );
	public static final StringConverter	NAME		= new StringConverter( 1 );
	public static final StringConverter	ADDRESS		= new StringConverter( 2 );
	public static final StringConverter	PHONE		= new StringConverter( 3 );
	public static final StringConverter	VISIBLE		= new StringConverter( 4 );
	public static final DoubleConverter	LATITUDE	= new DoubleConverter( 5 );
	public static final DoubleConverter	LONGITUDE	= new DoubleConverter( 6 );

	public MapMarkerGenerator() {
		super( "MOI", 7, ID );
		setRequiredBy( ID, true );
		setRequiredBy( NAME, true );
		setRequiredBy( ADDRESS, true );
		setRequiredBy( PHONE, true );
		setRequiredBy( VISIBLE, true );
		setRequiredBy( LATITUDE, true );
		setRequiredBy( LONGITUDE, true );
	}

	// Builds ten test markers at random positions inside the given region
	public static List generateTestMarkers( MapRegion area ) {
		Random r = new Random();
		List<MapMarker> list = new ArrayList();
		for ( int i = 0; i < 10; i++ ) {
			// Latitude is north minus a random offset in [0, latitudeSpan) and longitude is west
			// plus one in [0, longitudeSpan), so each point falls south and east of the north-west
			// corner. nextInt throws IllegalArgumentException unless the span is positive. The
			// same test string fills id, name, address and phone.
			list.add( new MapMarker( "Test " + i, "Test " + i, "Test " + i, "ic_maps_branche", area.north - r.nextInt( area.latitudeSpan ), area.west + r.nextInt( area.longitudeSpan ) ) );
		}
		return list;
	}

	@Override
	protected final Action createRow() {
		return new MapMarker();
	}
}
