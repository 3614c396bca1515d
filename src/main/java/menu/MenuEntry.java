/*
 * Row of the "SCI" table with a key and optional title, value and extra strings, refreshed by
 * apply through MenuEntryType's converters; only key and value have getters.
 */
package menu;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class MenuEntry extends DataRecord
{
	private String key;
	private String title;
	private String value;
	private String extra;

	@Override
	public final String getKey()
	{
		return key;
	}

	@Override
	public final void apply(SlotArray data)
	{
		key = (String)readValue(data, MenuEntryType.KEY, key);
		title = (String)readValue(data, MenuEntryType.TITLE, title);
		value = (String)readValue(data, MenuEntryType.VALUE, value);
		extra = (String)readValue(data, MenuEntryType.EXTRA, extra);
	}

	public final String getValue()
	{
		return value;
	}
}
