/*
 * Defines the POI row layout from fifteen static converters, each holding its slot index and
 * decoded type, and creates a PoRecord for each row. The constructor passes reference to the
 * parent as the key column. It calls setRequiredBy for every converter, with true only for
 * reference, key and bankCode.
 */
package po;

import app.screenregistry.FilterableList;

import app.offline.Action;

import app.payments.TransferType;

import converters.DateConverter;
import converters.DoubleConverter;
import converters.EnumConverter;
import converters.StringConverter;
import converters.TypedConverter;

/**
 * The POI layout has 15 slots, numbered 0 to 14, and reference is the key column.
 */
public final class PoDefinition extends FilterableList
{
	
// Constructor
	
	public PoDefinition()
	{
		// The count 15 must match the number of converters below.
		super("POI", 15, reference);

		setRequiredBy(reference, true);
		setRequiredBy(key, true);
		setRequiredBy(currency, false);
		setRequiredBy(productCode, false);
		setRequiredBy(comment, false);
		setRequiredBy(description, false);
		setRequiredBy(note, false);
		setRequiredBy(quantity, false);
		setRequiredBy(fundType, false);
		// Besides the two identifier columns, bankCode is the only column given true here, while
		// the CNI layout gives its bankCode false.
		setRequiredBy(bankCode, true);
		setRequiredBy(accountNumber, false);
		setRequiredBy(startDate, false);
		setRequiredBy(endDate, false);
		setRequiredBy(transferType, false);
		setRequiredBy(flags, false);
		
	}
	
// Creation
	
	@Override
	protected final Action createRow() 
	{
		return new PoRecord();
	}

// Converters
	
	public static final StringConverter reference = new StringConverter(0);
	public static final StringConverter key = new StringConverter(1);
	public static final StringConverter currency = new StringConverter(2);
	public static final StringConverter productCode = new StringConverter(3);
	public static final StringConverter comment = new StringConverter(4);
	public static final StringConverter description = new StringConverter(5);
	public static final StringConverter note = new StringConverter(6);
	public static final DoubleConverter quantity = new DoubleConverter(7);
	/**
	 * Slot 8 decodes to a String here, whereas the CNI layout decodes its fund type to the
	 * FundType enum, so PoRecord stores fundType as a String.
	 */
	public static final StringConverter fundType = new StringConverter(8);
	public static final StringConverter bankCode = new StringConverter(9);
	public static final StringConverter accountNumber = new StringConverter(10);
	public static final DateConverter startDate = new DateConverter(11);
	public static final DateConverter endDate = new DateConverter(12);
	public static final EnumConverter transferType = new EnumConverter(13, TransferType.class);
	/**
	 * Slot 14 goes through a TypedConverter, and PoRecord casts the result to a LongBitSet for
	 * hasFlag.
	 */
	public static final TypedConverter flags = new TypedConverter(14);
	
}
