package app.map.marker;

/**
 * An object shown as a marker on the map: its id, texts, position in degrees and flags.
 */
public interface MapObject {

	String getId();

	String getName();

	String getAddress();

	/**
	 * The icon type of the object; the marker icon is looked up as "ic_map_dynamic_" plus this
	 * value.
	 */
	String getPhone();

	/**
	 * Both coordinates are in degrees, latitude first.
	 */
	double getLatitude();

	double getLongitude();

	/**
	 * Flag 1 marks a clickable object and flag 37 a found object.
	 */
	boolean hasFlag( int flag );
}
