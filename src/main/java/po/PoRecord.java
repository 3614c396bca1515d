/*
 * Holds one POI row as private typed fields, which apply fills from a SlotArray through the
 * PoDefinition converters in column order and which are read back through getters and hasFlag.
 * getKey returns reference, while setKey receives slot 1 with a null fallback.
 */
package po;

import app.resources.DataRecord;

import java.util.Date;

import app.offline.SlotArray;

import app.payments.TransferType;

import codec.LongBitSet;

/**
 * One POI row with 15 columns, numbered 0 to 14.
 */
public final class PoRecord extends DataRecord 
{

// Key
	
	@Override
	public final String getKey()
	{
		return reference;
	}

// Members
	
	private String reference, currency, productCode, description, note, fundType, bankCode, accountNumber, comment;
	private Date startDate, endDate;
	private TransferType transferType;
	private LongBitSet flags;
	/**
	 * quantity starts as NaN, and apply passes that value as the fallback, so a row that never
	 * receives slot 7 still reports NaN.
	 */
	private double quantity = Double.NaN;
	
// Action Parameters
	
	@Override
	public final void apply(SlotArray slots) 
	{
		reference = (String)readValue(slots, PoDefinition.reference, reference);
		setKey((String)readValue(slots, PoDefinition.key, null));
		currency = (String)readValue(slots, PoDefinition.currency, currency);
		productCode = (String)readValue(slots, PoDefinition.productCode, productCode);
		comment = (String)readValue(slots, PoDefinition.comment, comment);
		description = (String)readValue(slots, PoDefinition.description, description);
		note = (String)readValue(slots, PoDefinition.note, note);
		// The primitive field is boxed to pass as the fallback, and the Double result is unboxed
		// back into it.
		quantity = (Double)readValue(slots, PoDefinition.quantity, quantity);
		fundType = (String)readValue(slots, PoDefinition.fundType, fundType);
		bankCode = (String)readValue(slots, PoDefinition.bankCode, bankCode);
		accountNumber = (String)readValue(slots, PoDefinition.accountNumber, accountNumber);
		startDate = (Date)readValue(slots, PoDefinition.startDate, startDate);
		endDate = (Date)readValue(slots, PoDefinition.endDate, endDate);
		// transferType is decoded to the TransferType enum by slot 13.
		transferType = (TransferType)readValue(slots, PoDefinition.transferType, transferType);
		flags = (LongBitSet)readValue(slots, PoDefinition.flags, flags);
	}

	@Override
	public final boolean hasFlag(int flag)
	{
		// A null flags field, which is the state before any apply that carries slot 14, counts as
		// no flag set.
		return flags != null && flags.getBit(flag);
	}

	public final String getReference() { return reference; }
	public final String getCurrency() { return currency; }
	public final String getDescription() { return description; }
	public final String getNote() { return note; }
	/**
	 * Returns NaN rather than null when no quantity is known.
	 */
	public final double getQuantity() { return quantity; }
	public final String getFundType() { return fundType; }
	public final String getAccountNumber() { return accountNumber; }
	public final Date getEndDate() { return endDate; }
	public final TransferType getTransferType() { return transferType; }
	
}
