/*
 * Describes the seven-column map-point list registered as "MLI", with ID as its key column, and
 * creates a MapPointRecord for each row, which then reads these converters in its apply.
 */
package app.map.location;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.DoubleConverter;
import converters.IntegerConverter;
import converters.StringConverter;

public final class MapPointSpec extends FilterableList {

	public static final StringConverter	ID			= new StringConverter( 0 );
	public static final StringConverter	NAME		= new StringConverter( 1 );
	public static final StringConverter	ADDRESS		= new StringConverter( 2 );
	public static final StringConverter	PHONE		= new StringConverter( 3 );
	public static final IntegerConverter	ZOOM_LEVEL	= new IntegerConverter( 4 );
	/**
	 * Longitude sits at column 5 and latitude at 6, the reverse of the marker list, so records
	 * must read by converter and not by position.
	 */
	public static final DoubleConverter	LONGITUDE	= new DoubleConverter( 5 );
	public static final DoubleConverter	LATITUDE	= new DoubleConverter( 6 );

	public MapPointSpec() {
		// The count 7 equals the number of columns declared above, 0 through 6.
		super( "MLI", 7, ID );
		setRequiredBy( ID, true );
		setRequiredBy( NAME, true );
		setRequiredBy( ADDRESS, true );
		setRequiredBy( PHONE, true );
		setRequiredBy( ZOOM_LEVEL, true );
		setRequiredBy( LATITUDE, true );
		setRequiredBy( LONGITUDE, true );
	}

	@Override
	protected final Action createRow() {
		return new MapPointRecord();
	}
}
