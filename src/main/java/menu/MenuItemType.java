/*
 * Table of MenuItem rows with label and target columns; its protected constructor passes a null
 * name, 0 and 0 to super.
 */
package menu;

import app.offline.Action;
import app.screenregistry.FilterableList;
import converters.StringConverter;

public final class MenuItemType extends FilterableList
{
	public final static StringConverter LABEL = new StringConverter(0);
	public final static StringConverter TARGET = new StringConverter(1);

	protected MenuItemType()
	{
		super((String)null, 0, 0);
	}

	@Override
	protected final Action createRow()
	{
		return new MenuItem();
	}
}
