package po;

import app.resources.DataRecord;

import java.util.Date;

import app.offline.SlotArray;

import app.payments.PaymentDetails;

/**
 * One POI row with 14 columns, numbered 0 to 13.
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
	private PaymentDetails details;
	/**
	 * NaN marks a quantity that has not been read yet; it stays NaN until a quantity slot arrives.
	 */
	private double quantity = Double.NaN;
	
// Action Parameters
	
	@Override
	public final void apply(SlotArray slots) 
	{
		reference = (String)readSlot(slots, PoDefinition.reference, reference);
		setKey((String)readSlot(slots, PoDefinition.key, null));
		currency = (String)readSlot(slots, PoDefinition.currency, currency);
		productCode = (String)readSlot(slots, PoDefinition.productCode, productCode);
		comment = (String)readSlot(slots, PoDefinition.comment, comment);
		description = (String)readSlot(slots, PoDefinition.description, description);
		note = (String)readSlot(slots, PoDefinition.note, note);
		// Unboxes the result into a double, so a null returned here would throw
		// NullPointerException.
		quantity = (Double)readSlot(slots, PoDefinition.quantity, quantity);
		// fundType is kept as a raw String here, while CNI converts it to the FundType enum.
		fundType = (String)readSlot(slots, PoDefinition.fundType, fundType);
		bankCode = (String)readSlot(slots, PoDefinition.bankCode, bankCode);
		accountNumber = (String)readSlot(slots, PoDefinition.accountNumber, accountNumber);
		startDate = (Date)readSlot(slots, PoDefinition.startDate, startDate);
		endDate = (Date)readSlot(slots, PoDefinition.endDate, endDate);
		// details is decoded to the PaymentDetails enum by slot 13.
		details = (PaymentDetails)readSlot(slots, PoDefinition.details, details);
	}

	public final String getReference() { return reference; }
	public final String getCurrency() { return currency; }
	public final String getDescription() { return description; }
	public final String getNote() { return note; }
	public final double getQuantity() { return quantity; }
	public final String getFundType() { return fundType; }
	public final String getAccountNumber() { return accountNumber; }
	public final Date getEndDate() { return endDate; }
	public final PaymentDetails getDetails() { return details; }
	
}
