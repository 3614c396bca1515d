package cn;

import app.screenregistry.FilterableList;

import app.offline.Action;

import converters.DateConverter;
import converters.TypedConverter;
import converters.DoubleConverter;
import converters.EnumConverter;
import converters.StringConverter;

/**
 * The CNI row layout has 14 slots, numbered 0 to 13 by the converters below, and reference is the
 * key column.
 */
public final class CniDefinition extends FilterableList
{
	
// Constructor
	
	public CniDefinition()
	{
		// The count 14 must match the number of converters; adding a column means raising it and
		// giving the new converter the next index.
		super("CNI", 14, reference);

		// Required columns are reference, key, currency, amount, fundType and status.
		setRequiredBy(reference, true);
		setRequiredBy(key, true);
		setRequiredBy(currency, true);
		setRequiredBy(productCode, false);
		setRequiredBy(amount, true);
		setRequiredBy(description, false);
		setRequiredBy(comment, false);
		setRequiredBy(startDate, false);
		setRequiredBy(fundType, true);
		setRequiredBy(accountNumber, false);
		setRequiredBy(bankCode, false);
		setRequiredBy(status, true);
		setRequiredBy(endDate, false);
		setRequiredBy(flags, false);
	}

// Creation
	
	@Override
	protected final Action createRow() 
	{
		return new CniRecord();
	}

// Converters
	
	public static final StringConverter reference = new StringConverter(0);
	public static final StringConverter key = new StringConverter(1);
	public static final StringConverter currency = new StringConverter(2);
	public static final StringConverter productCode = new StringConverter(3);
	public static final DoubleConverter amount = new DoubleConverter(4);
	public static final StringConverter description = new StringConverter(5);
	public static final StringConverter comment = new StringConverter(6);
	public static final DateConverter startDate = new DateConverter(7);
	public static final EnumConverter fundType = new EnumConverter(8, FundType.class);
	public static final StringConverter accountNumber = new StringConverter(9);
	public static final StringConverter bankCode = new StringConverter(10);
	public static final EnumConverter status = new EnumConverter(11, AccountStatus.class);
	public static final DateConverter endDate = new DateConverter(12);
	/** What the order allows: 0 listed, 3 activate, 21 modify, 23 cancel, 35 suspend, 39 sign. */
	public static final TypedConverter flags = new TypedConverter(13);

}
