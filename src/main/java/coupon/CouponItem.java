/*
 * Coupon order row with key, title and code strings read through CouponOrderType's converters;
 * CODE sits at index 1 and TITLE at 2, but apply reads them by converter, not by field order.
 */
package coupon;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class CouponItem extends DataRecord
{
	private String key;
	private String title;
	private String code;

	@Override
	public final String getKey()
	{
		return key;
	}

	@Override
	public final void apply(SlotArray data)
	{
		key = (String)readValue(data, CouponOrderType.KEY, key);
		title = (String)readValue(data, CouponOrderType.TITLE, title);
		code = (String)readValue(data, CouponOrderType.CODE, code);
	}

	public final String getCode()
	{
		return code;
	}

	public final String getTitle()
	{
		return title;
	}
}
