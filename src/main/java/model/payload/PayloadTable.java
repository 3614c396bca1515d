/*
 * Defines a six-column list named "XLC", keyed on its path column, whose rows are created as Page
 * objects.
 */
package model.payload;

import app.screenregistry.FilterableList;

import app.offline.Action;

import app.page.Page;

import converters.IntegerConverter;
import converters.StringConverter;

public final class PayloadTable extends FilterableList
{
	public static final StringConverter pathKey = new StringConverter(0);
	public static final StringConverter labelKey = new StringConverter(1);
	public static final StringConverter valueKey = new StringConverter(2);
	/**
	 * flagKey is the only column passed false. The other five are required, including the integer
	 * blob column at index 5.
	 */
	public static final StringConverter flagKey = new StringConverter(3);
	public static final StringConverter stampKey = new StringConverter(4);
	public static final IntegerConverter blobKey = new IntegerConverter(5);

	public PayloadTable()
	{
		// The count 6 covers indices 0 to 5, and pathKey is given as the key column.
		super("XLC", 6, pathKey);
		setRequiredBy(pathKey, true);
		setRequiredBy(labelKey, true);
		setRequiredBy(valueKey, true);
		setRequiredBy(flagKey, false);
		setRequiredBy(stampKey, true);
		setRequiredBy(blobKey, true);
	}
	
	@Override
	protected final Action createRow()
	{
		return new Page();
	}
}
