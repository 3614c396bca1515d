/*
 * Holds one map point read from a slot row. apply copies each MapPointSpec column into a field,
 * the getters expose those fields, and toGeoPoint turns the stored degrees into a point for the
 * maps library.
 */
package app.map.location;

import app.offline.SlotArray;
import app.resources.DataRecord;

import com.google.android.maps.GeoPoint;

public final class MapPointRecord extends DataRecord {

	private String id;
	private String name;
	private String address;
	private String phone;
	private int zoomLevel;
	private double latitude;
	private double longitude;

	@Override
	public final String getKey() {
		// The ID column is the lookup key, matching the ID converter that MapPointSpec passes to
		// its superclass.
		return id;
	}

	@Override
	public final void apply( SlotArray slots ) {
		id = (String) readValue( slots, MapPointSpec.ID, id );
		name = (String) readValue( slots, MapPointSpec.NAME, name );
		address = (String) readValue( slots, MapPointSpec.ADDRESS, address );
		phone = (String) readValue( slots, MapPointSpec.PHONE, phone );
		// Numeric fields are boxed to pass their current value and unboxed afterwards, so a null
		// result from readValue here would throw NullPointerException.
		zoomLevel = ( (Integer) readValue( slots, MapPointSpec.ZOOM_LEVEL, Integer.valueOf( zoomLevel ) ) ).intValue();
		latitude = ( (Double) readValue( slots, MapPointSpec.LATITUDE, Double.valueOf( latitude ) ) ).doubleValue();
		longitude = ( (Double) readValue( slots, MapPointSpec.LONGITUDE, Double.valueOf( longitude ) ) ).doubleValue();
	}

	public final GeoPoint toGeoPoint() {
		// GeoPoint takes microdegrees, so degrees are scaled by one million and truncated toward
		// zero: latitude 52.2297 becomes 52229700.
		return new GeoPoint( (int) ( latitude * 1E6 ), (int) ( longitude * 1E6 ) );
	}

	public final String getId() {
		return id;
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

	public final int getZoomLevel() {
		return zoomLevel;
	}

	public final double getLatitude() {
		return latitude;
	}

	public final double getLongitude() {
		return longitude;
	}
}
