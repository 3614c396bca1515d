/*
 * Holds one CNI row as private typed fields, which apply fills from a SlotArray through the
 * CniDefinition converters and which are read back through getters and hasFlag. getKey returns
 * reference, while setKey receives slot 1, so the two values can differ.
 */
package cn;

import app.resources.DataRecord;
import codec.LongBitSet;

import java.util.Date;

import app.offline.SlotArray;

public final class CniRecord extends DataRecord 
{

// Key

	@Override
	public final String getKey()
	{
		return reference;
	}

	/**
	 * A row without a flags column has none of them.
	 */
	@Override
	public final boolean hasFlag(int flag)
	{
		// Using the bit numbers listed on CniDefinition.flags, hasFlag(3) reads bit 3 of the
		// stored set, and hasFlag(23) reads bit 23.
		return flags != null && flags.getBit(flag);
	}
	
// Members
	
	private String reference, currency, productCode, description, comment, accountNumber, bankCode;
	private Double amount;
	private Date startDate, endDate;
	private FundType fundType;
	private AccountStatus status;
	private LongBitSet flags;
	
// Action Parameters
	
	@Override
	public final void apply(SlotArray slots) 
	{
		// Each readValue passes the current field as its last argument, so a value set by an
		// earlier apply survives when the new slots lack it.
		reference = (String)readValue(slots, CniDefinition.reference, reference);
		// Unlike the other fields, slot 1 is read with null as its fallback, so an apply whose
		// slots lack it gives setKey null rather than the previous key.
		setKey((String)readValue(slots, CniDefinition.key, null));
		currency = (String)readValue(slots, CniDefinition.currency, currency);
		productCode = (String)readValue(slots, CniDefinition.productCode, productCode);
		amount = (Double)readValue(slots, CniDefinition.amount, amount);
		description = (String)readValue(slots, CniDefinition.description, description);
		comment = (String)readValue(slots, CniDefinition.comment, comment);
		startDate = (Date)readValue(slots, CniDefinition.startDate, startDate);
		fundType = (FundType)readValue(slots, CniDefinition.fundType, fundType);
		accountNumber = (String)readValue(slots, CniDefinition.accountNumber, accountNumber);
		bankCode = (String)readValue(slots, CniDefinition.bankCode, bankCode);
		status = (AccountStatus)readValue(slots, CniDefinition.status, status);
		endDate = (Date)readValue(slots, CniDefinition.endDate, endDate);
		// When slot 13 is absent, the earlier LongBitSet is kept. Before any apply that carries
		// it, flags stays null and hasFlag returns false.
		flags = (LongBitSet)readValue(slots, CniDefinition.flags, flags);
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
