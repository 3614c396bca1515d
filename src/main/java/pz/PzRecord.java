/*
 * Holds one PZL row, which apply fills from a SlotArray through the PzDefinition converters.
 * reference, currency and productCode are public fields, so code outside apply can change them,
 * and getKey returns reference as it currently stands.
 */
package pz;

import app.resources.DataRecord;

import java.util.Date;

import app.offline.SlotArray;

import codec.LongBitSet;

public final class PzRecord extends DataRecord 
{

// Key

	@Override
	public final String getKey()
	{
		return reference;
	}
	
// Members
	
	public String reference, currency, productCode;
	private String comment;
	private Date startDate;
	private LongBitSet flags;
	
// Action Parameters
	
	@Override
	public final void apply(SlotArray slots) 
	{	
		reference = (String)readValue(slots, PzDefinition.reference, reference);
		// Reads the key straight from the slots without readValue and without a fallback value.
		setKey((String)slots.getByKey(PzDefinition.key));
		currency = (String)readValue(slots, PzDefinition.currency, currency);
		productCode = (String)readValue(slots, PzDefinition.productCode, productCode);
		comment = (String)readValue(slots, PzDefinition.comment, comment);
		startDate = (Date)readValue(slots, PzDefinition.startDate, startDate);
		flags = (LongBitSet)readValue(slots, PzDefinition.flags, flags);
	}

	@Override
	public final boolean hasFlag(int flag)
	{
		// A null flags field counts as no flag set. Because apply passes the earlier set as the
		// fallback, it is kept when slot 6 is absent.
		return flags != null && flags.getBit(flag);
	}

	public final String getCurrency() { return currency; }
	public final String getProductCode() { return productCode; }
	public final String getComment() { return comment; }
	public final Date getStartDate() { return startDate; }
	
}
