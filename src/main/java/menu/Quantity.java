/*
 * Row holding minimum, current and maximum integers from the "RPD" table; getKey returns current
 * as a string, so two rows with equal current values share a key.
 */
package menu;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class Quantity extends DataRecord
{
	private int minimum;
	private int current;
	private int maximum;

	@Override
	public final String getKey()
	{
		return Integer.toString(current);
	}

	@Override
	public final void apply(SlotArray data)
	{
		minimum = (Integer)readValue(data, QuantityType.MINIMUM, minimum);
		current = (Integer)readValue(data, QuantityType.CURRENT, current);
		maximum = (Integer)readValue(data, QuantityType.MAXIMUM, maximum);
	}
}
