/*
 * Defines a five-column list named "XKL", keyed on its id column, whose rows are created as
 * Instrument objects.
 */
package model.sequence;

import app.screenregistry.FilterableList;

import app.offline.Action;

import app.pricing.Instrument;

import converters.BooleanConverter;
import converters.StringConverter;

public final class SequenceTable extends FilterableList 
{
	public static final StringConverter idKey = new StringConverter(0);
	public static final StringConverter nameKey = new StringConverter(1);
	public static final StringConverter valueKey = new StringConverter(2);
	public static final StringConverter flagKey = new StringConverter(3);
	/**
	 * The boolean column at index 4 is the only one passed false, so the four string columns are
	 * required.
	 */
	public static final BooleanConverter activeKey = new BooleanConverter(4);
	
	public SequenceTable()
	{
		// The count 5 matches indices 0 to 4.
		super("XKL", 5, idKey);
		setRequiredBy(idKey, true);
		setRequiredBy(nameKey, true);
		setRequiredBy(valueKey, true);
		setRequiredBy(flagKey, true);
		setRequiredBy(activeKey, false);
	}
	
	@Override
	protected final Action createRow()
	{
		return new Instrument();
	}
}
