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
	public final void read(SlotArray data)
	{
		// A row's key is the KEY column.
		key = (String)readSlot(data, NamedValueType.KEY, key);
		name = (String)readSlot(data, NamedValueType.NAME, name);
	}

	public final String getName()
	{
		return name;
	}
}
