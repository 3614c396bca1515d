/*
 * Holds one TUI row, which apply fills from a SlotArray through the TuDefinition converters. The
 * class is declared Serializable.
 */
package tu;

import app.resources.DataRecord;

import codec.FormattedString;

import app.offline.SlotArray;

import java.io.Serializable;

public final class TuRecord extends DataRecord implements Serializable
{

// Key
	
	@Override
	public final String getKey()
	{
		return reference;
	}
	
// Members
	
	private String reference, name, remark;
	private FormattedString debitAccount, creditAccount;
	
// Action Parameters
	
	@Override
	public final void apply(SlotArray slots) 
	{
		// This apply never calls setKey, so only getKey exposes reference as the key.
		reference = (String)readValue(slots, TuDefinition.reference, reference);
		name = (String)readValue(slots, TuDefinition.name, name);
		debitAccount = (FormattedString)readValue(slots, TuDefinition.debitAccount, debitAccount);
		creditAccount = (FormattedString)readValue(slots, TuDefinition.creditAccount, creditAccount);
		remark = (String)readValue(slots, TuDefinition.remark, remark);
	}

	public final String getName() { return name; }
	public final FormattedString getDebitAccount() { return debitAccount; }
	public final FormattedString getCreditAccount() { return creditAccount; }
	
	@Override
	public final String toString()
	{
		// Joins reference, name and both accounts with commas and leaves out remark. A null field
		// prints as null, as in "R1, Rent, null, null".
		return reference + ", " + name + ", " + debitAccount + ", " + creditAccount;
	}
	
}
