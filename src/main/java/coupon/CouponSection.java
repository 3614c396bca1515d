/*
 * Page "CO" grouping the coupon order and info tables and fetching them back by name.
 */
package coupon;

import app.offline.RegisteredPage;

public class CouponSection extends RegisteredPage
{
	public CouponSection()
	{
		super("CO");
		addChild(new CouponOrderType());
		addChild(new CouponInfoType());
	}

	public final CouponInfoType getInfo()
	{
		return (CouponInfoType)getChild("COI");
	}

	public final CouponItem getOrder()
	{
		CouponOrderType table = (CouponOrderType)getChild("COO");
		// Returns null when the order table is empty, otherwise row 0.
		if (table.size() > 0)
		{
			return (CouponItem)table.getRow(0);
		}

		return null;
	}
}
