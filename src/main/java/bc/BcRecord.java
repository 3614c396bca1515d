/*
 * Holds one BCI row as public typed fields, which apply fills from a SlotArray through the
 * BcDefinition converters. getKey returns the reference field as it stands.
 */
package bc;

import app.resources.DataRecord;

import java.util.Date;

import app.offline.SlotArray;

public final class BcRecord extends DataRecord 
{
	
// Key

	@Override
	public final String getKey()
	{
		return reference;
	}
	
// Members
	
	public String reference, accountNumber, bankCode, remark;
	public BcPaymentType paymentType;
	public Date valueDate;
	public Integer sequence;
	
// Action Parameters
	
	@Override
	public final void apply(SlotArray slots) 
	{
		// Reads the key through BcDefinition.reference, the field that holds the key.
		setKey((String)readValue(slots, BcDefinition.reference, null));
		// Each field passes its current value as the last argument to readValue, so a slot missing
		// from a later apply keeps the earlier value. The setKey call above passes null instead.
		reference = (String)readValue(slots, BcDefinition.reference, reference);
		paymentType = (BcPaymentType)readValue(slots, BcDefinition.paymentType, paymentType);
		accountNumber = (String)readValue(slots, BcDefinition.accountNumber, accountNumber);
		bankCode = (String)readValue(slots, BcDefinition.bankCode, bankCode);
		sequence = (Integer)readValue(slots, BcDefinition.sequence, sequence);
		valueDate = (Date)readValue(slots, BcDefinition.valueDate, valueDate);
		remark = (String)readValue(slots, BcDefinition.remark, remark);
	}
	
}
