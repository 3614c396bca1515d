/*
 * Builds the PZL layout from its static converters and creates a PzRecord for each row.
 * setRequiredBy is called with true for reference, key and currency, and with false for
 * productCode, comment, startDate and flags.
 */
package pz;

import app.screenregistry.FilterableList;

import app.offline.Action;

import converters.DateConverter;
import converters.StringConverter;
import converters.TypedConverter;

/**
 * The PZL layout has 7 slots, numbered 0 to 6, and reference is the key column.
 */
public final class PzDefinition extends FilterableList
{
	
// Constructor
	
	public PzDefinition()
	{
		// The count 7 must match the converters. A new column takes index 7 and raises the count
		// to 8.
		super("PZL", 7, reference);

		setRequiredBy(reference, true);
		setRequiredBy(key, true);
		setRequiredBy(currency, true);
		setRequiredBy(productCode, false);
		setRequiredBy(comment, false);
		setRequiredBy(startDate, false);
		setRequiredBy(flags, false);
	}
	
// Creation
	
	@Override
	protected final Action createRow() 
	{
		return new PzRecord();
	}

// Converters
	
	public static final StringConverter reference = new StringConverter(0);
	public static final StringConverter key = new StringConverter(1);
	public static final StringConverter currency = new StringConverter(2);
	public static final StringConverter productCode = new StringConverter(3);
	public static final StringConverter comment = new StringConverter(4);
	public static final DateConverter startDate = new DateConverter(5);
	public static final TypedConverter flags = new TypedConverter(6);

}
