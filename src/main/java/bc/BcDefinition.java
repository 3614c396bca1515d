/*
 * Defines the BCI row layout of eight slots and creates a BcRecord for each row. Each static
 * converter holds its slot index, 0 to 7, and the type that slot decodes to. The constructor
 * passes reference to the parent as the key column and calls setRequiredBy for every converter,
 * with true only for reference, amount and paymentType.
 */
package bc;

import app.screenregistry.FilterableList;

import app.offline.Action;

import converters.DateConverter;
import converters.EnumConverter;
import converters.HexIntegerConverter;
import converters.IntegerConverter;
import converters.StringConverter;

public final class BcDefinition extends FilterableList
{
	
// Constructor
	
	public BcDefinition()
	{
		// The count 8 must match the converter indices 0 to 7. A new column takes index 8 and
		// raises the count to 9.
		super("BCI", 8, reference);
		setRequiredBy(reference, true);
		setRequiredBy(amount, true);
		setRequiredBy(paymentType, true);
		setRequiredBy(accountNumber, false);
		setRequiredBy(bankCode, false);
		setRequiredBy(sequence, false);
		setRequiredBy(valueDate, false);
		setRequiredBy(remark, false);
	}

// Creation
	
	@Override
	protected final Action createRow() 
	{
		return new BcRecord();
	}

// Converters
	
	public static final StringConverter reference = new StringConverter(0);
	/**
	 * Slot 1 is decoded by a HexIntegerConverter, while sequence in slot 5 uses a plain
	 * IntegerConverter.
	 */
	public static final HexIntegerConverter amount = new HexIntegerConverter(1);
	public static final EnumConverter paymentType = new EnumConverter(2, BcPaymentType.class);
	public static final StringConverter accountNumber = new StringConverter(3);
	public static final StringConverter bankCode = new StringConverter(4);
	public static final IntegerConverter sequence = new IntegerConverter(5);
	public static final DateConverter valueDate = new DateConverter(6);
	public static final StringConverter remark = new StringConverter(7);
	
}
