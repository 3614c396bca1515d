package tu;

import app.resources.DataRecord;

import codec.FormattedString;

import app.offline.SlotArray;

/**
 * One TUI row, whose debit and credit accounts are kept as FormattedString values.
 */
public final class TuRecord extends DataRecord 
{

// Key
	
	@Override
	public final String getKey()
	{
		return reference;
	}
	
// Members
	
	private String reference, name, remark;
	/**
	 * Both account fields come from WrapperConverter slots 2 and 3.
	 */
	private FormattedString debitAccount, creditAccount;
	
// Action Parameters
	
	@Override
	public final void apply(SlotArray slots) 
	{
		reference = (String)readSlot(slots, TuDefinition.reference, reference);
		name = (String)readSlot(slots, TuDefinition.name, name);
		debitAccount = (FormattedString)readSlot(slots, TuDefinition.debitAccount, debitAccount);
		creditAccount = (FormattedString)readSlot(slots, TuDefinition.creditAccount, creditAccount);
		remark = (String)readSlot(slots, TuDefinition.remark, remark);
	}

	public final String getName() { return name; }
	public final FormattedString getDebitAccount() { return debitAccount; }
	public final FormattedString getCreditAccount() { return creditAccount; }
	
	@Override
	public final String toString()
	{
		// The text omits remark; a null field prints as "null".
		return reference + ", " + name + ", " + debitAccount + ", " + creditAccount;
	}
	
}
