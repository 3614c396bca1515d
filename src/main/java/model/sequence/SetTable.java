/*
 * Defines a four-column list named "XSL" whose rows are created as PriceLevel objects.
 */
package model.sequence;

import app.screenregistry.FilterableList;

import app.offline.Action;

import app.pricing.PriceLevel;

import converters.DoubleConverter;
import converters.IntegerConverter;
import converters.StringConverter;

public final class SetTable extends FilterableList 
{
	public static final IntegerConverter idKey = new IntegerConverter(0);
	public static final StringConverter nameKey = new StringConverter(1);
	public static final IntegerConverter orderKey = new IntegerConverter(2);
	public static final DoubleConverter valueKey = new DoubleConverter(3);
	
	public SetTable()
	{
		// -1 is passed where other tables pass a key converter, so no key column is given, even
		// though the integer id column sits at index 0.
		super("XSL", 4, -1);
		setRequiredBy(idKey, true);
		setRequiredBy(nameKey, true);
		setRequiredBy(orderKey, true);
		// Only the double column at index 3 is passed false.
		setRequiredBy(valueKey, false);
	}
	
	@Override
	protected final Action createRow()
	{
		return new PriceLevel();
	}
}
