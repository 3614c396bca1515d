/*
 * One loyalty card row of the "CLI" table: title, number, enabled flag, holder, a bit-set type and
 * expiry, all refreshed by apply through LoyaltyCardItems' converters.
 */
package loyalty;

import app.offline.SlotArray;
import app.resources.DataRecord;
import codec.LongBitSet;

public final class LoyaltyCard extends DataRecord
{
	/**
	 * Public, unlike the other fields, and doubles as the row key returned by getKey.
	 */
	public String title;
	private String number;
	private boolean enabled;
	private String holder;
	private LongBitSet type;
	private String expiry;

	@Override
	public final String getKey()
	{
		return title;
	}

	@Override
	public final void apply(SlotArray data)
	{
		title = (String)readValue(data, LoyaltyCardItems.TITLE, title);
		number = (String)readValue(data, LoyaltyCardItems.NUMBER, number);
		// The Boolean cast unboxes the result, so a null value here would throw
		// NullPointerException.
		enabled = (Boolean)readValue(data, LoyaltyCardItems.ENABLED, enabled);
		holder = (String)readValue(data, LoyaltyCardItems.HOLDER, holder);
		type = (LongBitSet)readValue(data, LoyaltyCardItems.TYPE, type);
		expiry = (String)readValue(data, LoyaltyCardItems.EXPIRY, expiry);
	}

	/**
	 * This changes only the in-memory value; apply() overwrites it on the next load.
	 */
	public final void setEnabled(boolean value)
	{
		enabled = value;
	}

	public final String getNumber()
	{
		return number;
	}

	public final boolean isEnabled()
	{
		return enabled;
	}

	public final String getHolder()
	{
		return holder;
	}

	public final LongBitSet getType()
	{
		return type;
	}

	public final String getExpiry()
	{
		return expiry;
	}
}
