/*
 * String table "COO" of three required columns keyed by KEY, producing CouponItem rows;
 * CouponSection reads only its first row as the current order.
 */
package coupon;

import app.offline.Action;
import app.screenregistry.FilterableList;
import converters.StringConverter;

public final class CouponOrderType extends FilterableList
{
	public final static StringConverter KEY = new StringConverter(0);
	public final static StringConverter CODE = new StringConverter(1);
	public final static StringConverter TITLE = new StringConverter(2);

	public CouponOrderType()
	{
		super("COO", 3, KEY);

		setRequiredBy(KEY, true);
		setRequiredBy(CODE, true);
		setRequiredBy(TITLE, true);
	}

	@Override
	protected final Action createRow()
	{
		return new CouponItem();
	}
}
