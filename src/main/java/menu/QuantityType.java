/*
 * Three-column "RPD" table of optional integer minimum, current and maximum values, creating
 * Quantity rows; -1 is passed where other tables give a key column, while Quantity itself keys
 * rows by CURRENT.
 */
package menu;

import app.offline.Action;
import app.screenregistry.FilterableList;
import converters.IntegerConverter;

public final class QuantityType extends FilterableList
{
	public final static IntegerConverter MINIMUM = new IntegerConverter(0);
	public final static IntegerConverter CURRENT = new IntegerConverter(1);
	public final static IntegerConverter MAXIMUM = new IntegerConverter(2);

	public QuantityType()
	{
		super("RPD", 3, -1);
		
		setRequiredBy(MINIMUM, false);
		setRequiredBy(CURRENT, false);
		setRequiredBy(MAXIMUM, false);
	}

	@Override
	protected final Action createRow()
	{
		return new Quantity();
	}
}
