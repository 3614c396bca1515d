/*
 * Describes a four-column list named "XIC", keyed on its first string column, in which every
 * column is required and each row is built as a LegendItem.
 */
package model.index;

import app.screenregistry.FilterableList;

import app.legend.LegendItem;

import app.offline.Action;

import converters.StringConverter;
import converters.TypedConverter;

public final class IndexTable extends FilterableList 
{
	public static final StringConverter idKey = new StringConverter(0);
	public static final StringConverter nameKey = new StringConverter(1);
	public static final StringConverter valueKey = new StringConverter(2);
	/**
	 * Column 3 uses a TypedConverter instead of a StringConverter, so only indices 0 to 2 are read
	 * as strings.
	 */
	public static final TypedConverter flagKey = new TypedConverter(3);

	public IndexTable()
	{
		// The column count 4 matches the key indices 0 to 3, and idKey is passed as the key
		// column.
		super("XIC", 4, idKey);
		setRequiredBy(idKey, true);
		setRequiredBy(nameKey, true);
		setRequiredBy(valueKey, true);
		setRequiredBy(flagKey, true);
	}
	
	@Override
	protected final Action createRow()
	{
		return new LegendItem();
	}
}
