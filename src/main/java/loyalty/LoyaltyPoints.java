/*
 * Row holding integer balance and pending points from the "CLS" table; getKey returns null, and
 * the Integer casts unbox, so a null slot value would throw NullPointerException.
 */
package loyalty;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class LoyaltyPoints extends DataRecord
{
	private int balance;
	private int pending;

	@Override
	public final String getKey()
	{
		return null;
	}

	@Override
	public final void apply(SlotArray data)
	{
		balance = (Integer)readValue(data, LoyaltyCardTypes.BALANCE, balance);
		pending = (Integer)readValue(data, LoyaltyCardTypes.PENDING, pending);
	}

	public final int getBalance()
	{
		return balance;
	}

	public final int getPending()
	{
		return pending;
	}
}
