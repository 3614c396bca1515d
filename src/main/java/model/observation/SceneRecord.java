/*
 * Holds one row of a SceneTable, fills its fields from a slot array in apply and reports its title
 * as its key.
 */
package model.observation;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class SceneRecord extends DataRecord {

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
		title = (String) readValue(slots, SceneTable.titleKey, title);
		// The level string is read directly from the slots, with no current value passed in, and
		// goes to setKey, while getKey still returns title.
		String value = (String) slots.getByKey(SceneTable.levelKey);
		setKey(value);
		count = (Integer) readValue(slots, SceneTable.countKey, count);
		// level takes column 3 (scaleKey), scale takes column 4 (visibleKey) and visible takes
		// column 5 (extraKey), which agree with the Integer, Double and Boolean casts.
		level = (Integer) readValue(slots, SceneTable.scaleKey, level);
		scale = (Double) readValue(slots, SceneTable.visibleKey, scale);
		visible = (Boolean) readValue(slots, SceneTable.extraKey, visible);
	}
}
