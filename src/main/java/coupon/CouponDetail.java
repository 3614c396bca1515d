/*
 * Row of the coupon info table holding a key, description and optional validity text. apply
 * refreshes all three from the slot array through CouponInfoType's converters, and getKey returns
 * the key column.
 */
package coupon;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class CouponDetail extends DataRecord
{
	private String key;
	private String description;
	private String validUntil;

	@Override
	public final String getKey()
	{
		return key;
	}

	@Override
	public final void apply(SlotArray data)
	{
		key = (String)readValue(data, CouponInfoType.KEY, key);
		description = (String)readValue(data, CouponInfoType.DESCRIPTION, description);
		validUntil = (String)readValue(data, CouponInfoType.VALID_UNTIL, validUntil);
	}

	public final String getDescription()
	{
		return description;
	}

	public final String getValidUntil()
	{
		return validUntil;
	}
}
