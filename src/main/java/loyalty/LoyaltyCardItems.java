/*
 * Six-column "CLI" table of LoyaltyCard rows keyed by TITLE, with holder and expiry optional.
 * findCards scans every row in order and collects the cards belonging to one holder into a new
 * list, leaving the table unchanged.
 */
package loyalty;

import app.offline.Action;
import app.screenregistry.FilterableList;
import app.util.StringUtils;
import converters.BooleanConverter;
import converters.StringConverter;
import converters.TypedConverter;

import java.util.ArrayList;
import java.util.List;

public final class LoyaltyCardItems extends FilterableList
{
	public final static StringConverter TITLE = new StringConverter(0);
	public final static StringConverter NUMBER = new StringConverter(1);
	public final static BooleanConverter ENABLED = new BooleanConverter(2);
	public final static StringConverter HOLDER = new StringConverter(3);
	public final static TypedConverter TYPE = new TypedConverter(4);
	public final static StringConverter EXPIRY = new StringConverter(5);

	public LoyaltyCardItems()
	{
		super("CLI", 6, TITLE);

		setRequiredBy(TITLE, true);
		setRequiredBy(NUMBER, true);
		setRequiredBy(ENABLED, true);
		setRequiredBy(HOLDER, false);
		setRequiredBy(TYPE, true);
		setRequiredBy(EXPIRY, false);
	}

	public final List findCards(String holder)
	{
		ArrayList list = new ArrayList();
		int size = size();

		for (int i = 0; i < size; i++)
		{
			LoyaltyCard card = (LoyaltyCard)getRow(i);

			String s = card.getHolder();
			// A null or empty holder selects only cards with no holder; otherwise matching is
			// exact and case-sensitive. For example "" matches rows whose holder is null or "",
			// while "A1" matches only "A1", not "a1".
			if (StringUtils.isNullOrEmpty(holder))
			{
				if (StringUtils.isNullOrEmpty(s))
				{
					list.add(card);
				}
			}
			else if (holder.equals(s))
			{
				list.add(card);
			}
		}

		return list;
	}

	@Override
	protected final Action createRow()
	{
		return new LoyaltyCard();
	}
}
