/*
 * Represents a map marker that is built either from a slot row through apply or directly through
 * its constructors, and converts its degree coordinates to a GeoPoint. The two full constructors
 * differ only in coordinate type: doubles are stored as degrees, longs are taken as microdegrees.
 * The columns apply reads come from MapMarkerGenerator.
 */
package app.map.marker;

import app.offline.SlotArray;
import app.resources.DataRecord;

import com.google.android.maps.GeoPoint;

public final class MapMarker extends DataRecord implements MapObject {

	private String id;
	private String name;
	private String address;
	private String phone;
	private double latitude;
	private double longitude;

	public MapMarker() {
	}

	/**
	 * Parameters are stored under other names: title goes into name, description into address and
	 * imageName into phone.
	 */
	public MapMarker( String id, String title, String description, String imageName, double latitude, double longitude ) {
		this.id = id;
		this.name = title;
		this.address = description;
		this.phone = imageName;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public MapMarker( String id, String title, String description, String imageName, long latitude, long longitude ) {
		this.id = id;
		this.name = title;
		this.address = description;
		this.phone = imageName;
		// The cast to double comes before the division so the fraction is kept: 52229700 divided
		// by 1E6 gives 52.2297.
		this.latitude = (double) latitude / 1E6;
		this.longitude = (double) longitude / 1E6;
	}

	@Override
	public final String getKey() {
		return id;
	}

	public final String getId() {
		return id;
	}

	/**
	 * Slot-to-field mapping: NAME goes to setKey and name, ADDRESS to address and PHONE
	 * to phone.
	 */
	@Override
	public final void apply( SlotArray slots ) {
		id = (String) readValue( slots, MapMarkerGenerator.ID, id );
		// Unlike the readValue lines, the key comes straight from slots.getByKey with no current
		// value passed, so it follows whatever the NAME slot holds on each apply.
		setKey( (String) slots.getByKey( MapMarkerGenerator.NAME ) );
		name = (String) readValue( slots, MapMarkerGenerator.NAME, name );
		address = (String) readValue( slots, MapMarkerGenerator.ADDRESS, address );
		phone = (String) readValue( slots, MapMarkerGenerator.PHONE, phone );
		latitude = ( (Double) readValue( slots, MapMarkerGenerator.LATITUDE, Double.valueOf( latitude ) ) ).doubleValue();
		longitude = ( (Double) readValue( slots, MapMarkerGenerator.LONGITUDE, Double.valueOf( longitude ) ) ).doubleValue();
	}

	public final String getName() {
		return name;
	}

	public final String getAddress() {
		return address;
	}

	public final String getPhone() {
		return phone;
	}

	public final double getLatitude() {
		return latitude;
	}

	public final double getLongitude() {
		return longitude;
	}

	public final GeoPoint toGeoPoint() {
		// Scaling by 1e6 reverses the long constructor, so that constructor's input comes back up
		// to truncation.
		return new GeoPoint( (int) ( latitude * 1e6 ), (int) ( longitude * 1e6 ) );
	}
}
