/*
 * Three-column string table "COI" keyed by KEY; key and description are required and validity is
 * optional. Every row is built as a CouponDetail, whose getKey returns that same KEY column.
 */
package coupon;

import app.offline.Action;
import app.screenregistry.FilterableList;
import converters.StringConverter;

public final class CouponInfoType extends FilterableList
{
	public final static StringConverter KEY = new StringConverter(0);
	public final static StringConverter DESCRIPTION = new StringConverter(1);
	public final static StringConverter VALID_UNTIL = new StringConverter(2);

	public CouponInfoType()
	{
		super("COI", 3, KEY);

		setRequiredBy(KEY, true);
		setRequiredBy(DESCRIPTION, true);
		setRequiredBy(VALID_UNTIL, false);
	}

	@Override
	protected final Action createRow()
	{
		return new CouponDetail();
	}
}
