/*
 * Menu item row whose label serves as its key and whose target is a second string, both read
 * through MenuItemType's column converters.
 */
package menu;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class MenuItem extends DataRecord
{
	private String label;
	private String target;

	@Override
	public final String getKey()
	{
		return label;
	}

	@Override
	public final void apply(SlotArray data)
	{
		label = (String)readValue(data, MenuItemType.LABEL, label);
		target = (String)readValue(data, MenuItemType.TARGET, target);
	}

	public final String getLabel()
	{
		return label;
	}

	public final String getTarget()
	{
		return target;
	}
}
