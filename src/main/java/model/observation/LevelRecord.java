/*
 * Holds one row of a LevelTable, fills its fields from a slot array in apply and reports its title
 * as its key.
 */
package model.observation;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class LevelRecord extends DataRecord
{
	private String title;
	private int count;
	private int level;
	private double scale;
	private boolean visible;

	@Override
	public final String getKey()
	{
		return title;
	}
	
	@Override
	public final void apply(SlotArray slots)
	{
		title = (String) readValue(slots, LevelTable.titleKey, title);
		// The level string is read straight from the slots, with no current value passed in, and
		// is handed to setKey, while getKey keeps returning title.
		String value = (String) slots.getByKey(LevelTable.levelKey);
		setKey(value);
		count = (Integer) readValue(slots, LevelTable.countKey, count);
		// level reads column 3 (scaleKey), scale reads column 4 (visibleKey) and visible reads
		// column 5 (extraKey), which match the Integer, Double and Boolean casts.
		level = (Integer) readValue(slots, LevelTable.scaleKey, level);
		scale = (Double) readValue(slots, LevelTable.visibleKey, scale);
		visible = (Boolean) readValue(slots, LevelTable.extraKey, visible);
	}
}
