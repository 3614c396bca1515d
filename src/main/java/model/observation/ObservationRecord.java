/*
 * Holds one row of an ObservationTable: a title plus bounds, scale, count, offsets, rotation,
 * label, level and timestamp. apply copies all of these from a slot array, and getKey reports the
 * title, which is also the table's key column.
 */
package model.observation;

import app.offline.SlotArray;
import app.resources.DataRecord;

import java.util.Date;

public final class ObservationRecord extends DataRecord
{
	private String title;
	private double minX;
	private double maxX;
	private double minY;
	private double maxY;
	private double scale;
	private int count;
	private double offsetX;
	private double offsetY;
	private double rotation;
	private String label;
	private int level;
	private Date timestamp;
	
	@Override
	public final String getKey()
	{
		return title;
	}
	
	@Override
	public final void apply(SlotArray slots)
	{
		// Each field is read through the matching ObservationTable key and gets its own current
		// value as the third readValue argument. The casts assume each converter yields the
		// matching type, such as Double for DoubleConverter and Date for DateConverter.
		title = (String) readValue(slots, ObservationTable.titleKey, title);
		minX = (Double) readValue(slots, ObservationTable.minXKey, minX);
		maxX = (Double) readValue(slots, ObservationTable.maxXKey, maxX);
		minY = (Double) readValue(slots, ObservationTable.minYKey, minY);
		maxY = (Double) readValue(slots, ObservationTable.maxYKey, maxY);
		scale = (Double) readValue(slots, ObservationTable.scaleKey, scale);
		// count and level are primitive ints, so a null returned by readValue for these columns
		// would throw a NullPointerException on unboxing.
		count = (Integer) readValue(slots, ObservationTable.countKey, count);
		offsetX = (Double) readValue(slots, ObservationTable.offsetXKey, offsetX);
		offsetY = (Double) readValue(slots, ObservationTable.offsetYKey, offsetY);
		rotation = (Double) readValue(slots, ObservationTable.rotationKey, rotation);
		label = (String) readValue(slots, ObservationTable.labelKey, label);
		level = (Integer) readValue(slots, ObservationTable.levelKey, level);
		timestamp = (Date) readValue(slots, ObservationTable.timestampKey, timestamp);
	}
}
