/*
 * Row of the "PSU" table pairing a required key with an optional name, each read through
 * NamedValueType's converters.
 */
package menu;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class NamedValue extends DataRecord
{
	private String key;
	private String name;

	@Override
	public final String getKey()
	{
		return key;
	}

	@Override
	public final void apply(SlotArray data)
	{
		key = (String)readValue(data, NamedValueType.KEY, key);
		name = (String)readValue(data, NamedValueType.NAME, name);
	}

	public final String getName()
	{
		return name;
	}
}
