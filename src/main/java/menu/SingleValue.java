/*
 * Serializable row holding one string read through SsiType.VALUE; that string is both its key and
 * its value.
 */
package menu;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class SingleValue extends DataRecord implements java.io.Serializable
{
	private String value;

	@Override
	public final String getKey()
	{
		return value;
	}

	@Override
	public final void apply(SlotArray data)
	{
		value = (String)readValue(data, SsiType.VALUE, value);
	}

	public final String getValue()
	{
		return value;
	}
}
