/*
 * Defines the TUI layout of five slots, numbered 0 to 4, and creates a TuRecord for each row.
 * reference is the key column and the only column given true in setRequiredBy.
 */
package tu;

import app.screenregistry.FilterableList;

import app.offline.Action;

import converters.StringConverter;
import converters.WrapperConverter;

public final class TuDefinition extends FilterableList
{
	
// Constructor
	
	public TuDefinition() 
	{
		super("TUI", 5, reference);

		setRequiredBy(reference, true);
		setRequiredBy(name, false);
		setRequiredBy(debitAccount, false);
		setRequiredBy(creditAccount, false);
		setRequiredBy(remark, false);
	}

// Creation
	
	@Override
	protected final Action createRow() 
	{
		return new TuRecord();
	}

// Converters
	
	public static final StringConverter reference = new StringConverter(0);
	public static final StringConverter name = new StringConverter(1);
	/**
	 * Both account columns use a WrapperConverter, and TuRecord casts the result to a
	 * FormattedString.
	 */
	public static final WrapperConverter debitAccount = new WrapperConverter(2);
	public static final WrapperConverter creditAccount = new WrapperConverter(3);
	public static final StringConverter remark = new StringConverter(4);

}
