package cn;

import app.resources.DataRecord;

import java.util.Date;

import app.offline.SlotArray;

/**
 * One CNI row; apply() fills its fields from the slots defined in CniDefinition.
 */
public final class CniRecord extends DataRecord 
{

// Key

	@Override
	public final String getKey()
	{
		// The record key is the reference field, not the separate key slot passed to setKey.
		return reference;
	}
	
// Members
	
	private String reference, currency, productCode, description, comment, accountNumber, bankCode;
	private Double amount;
	private Date startDate, endDate;
	private FundType fundType;
	private AccountStatus status;
	
// Action Parameters
	
	@Override
	public final void apply(SlotArray slots) 
	{
		// Each readSlot passes the current field as its last argument, so a value set by an
		// earlier apply survives when the new slots lack it.
		reference = (String)readSlot(slots, CniDefinition.reference, reference);
		// The key slot passes null rather than a previous value, so an absent key slot does not
		// carry the old key forward.
		setKey((String)readSlot(slots, CniDefinition.key, null));
		currency = (String)readSlot(slots, CniDefinition.currency, currency);
		productCode = (String)readSlot(slots, CniDefinition.productCode, productCode);
		amount = (Double)readSlot(slots, CniDefinition.amount, amount);
		description = (String)readSlot(slots, CniDefinition.description, description);
		comment = (String)readSlot(slots, CniDefinition.comment, comment);
		startDate = (Date)readSlot(slots, CniDefinition.startDate, startDate);
		fundType = (FundType)readSlot(slots, CniDefinition.fundType, fundType);
		accountNumber = (String)readSlot(slots, CniDefinition.accountNumber, accountNumber);
		bankCode = (String)readSlot(slots, CniDefinition.bankCode, bankCode);
		status = (AccountStatus)readSlot(slots, CniDefinition.status, status);
		endDate = (Date)readSlot(slots, CniDefinition.endDate, endDate);
	}

	public final String getReference() { return reference; }
	public final String getCurrency() { return currency; }
	public final String getProductCode() { return productCode; }
	public final Double getAmount() { return amount; }
	public final String getDescription() { return description; }
	public final String getComment() { return comment; }
	public final Date getStartDate() { return startDate; }
	public final FundType getFundType() { return fundType; }
	public final String getAccountNumber() { return accountNumber; }

}
