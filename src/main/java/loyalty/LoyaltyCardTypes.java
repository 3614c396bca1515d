/*
 * Two-column "CLS" table of required integer balance and pending values, producing LoyaltyPoints
 * rows; LoyaltyCardSet exposes it through getPoints.
 */
package loyalty;

import app.offline.Action;
import app.screenregistry.FilterableList;
import converters.IntegerConverter;

public final class LoyaltyCardTypes extends FilterableList
{
	public final static IntegerConverter BALANCE = new IntegerConverter(0);
	public final static IntegerConverter PENDING = new IntegerConverter(1);

	public LoyaltyCardTypes()
	{
		super("CLS", 2, 0);

		setRequiredBy(BALANCE, true);
		setRequiredBy(PENDING, true);
	}

	@Override
	protected final Action createRow()
	{
		return new LoyaltyPoints();
	}
}
