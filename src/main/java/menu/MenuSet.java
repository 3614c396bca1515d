/*
 * Eight-column "PDS" table of MenuRecord rows in which every column is optional, passing -1 where
 * other tables name a key column. getLast returns the final row, which LoyaltyCardSet and
 * PrepaidCardSet hand out as their value source.
 */
package menu;

import app.offline.Action;
import app.screenregistry.FilterableList;
import converters.BooleanConverter;
import converters.IntegerConverter;
import converters.StringConverter;
import converters.WrapperConverter;

public final class MenuSet extends FilterableList
{
	public final static IntegerConverter START = new IntegerConverter(0);
	public final static IntegerConverter END = new IntegerConverter(1);
	public final static IntegerConverter COUNT = new IntegerConverter(2);
	public final static WrapperConverter OWNER = new WrapperConverter(3);
	public final static StringConverter TEXT = new StringConverter(4);
	public final static IntegerConverter ORDER = new IntegerConverter(5);
	public final static BooleanConverter FLAGGED = new BooleanConverter();
	public final static WrapperConverter VALUE = new WrapperConverter(7);

	public MenuSet()
	{
		super("PDS", 8, -1);

		setRequiredBy(START, false);
		setRequiredBy(END, false);
		setRequiredBy(COUNT, false);
		setRequiredBy(OWNER, false);
		setRequiredBy(ORDER, false);
		setRequiredBy(TEXT, false);
		setRequiredBy(FLAGGED, false);
		setRequiredBy(VALUE, false);
	}

	@Override
	protected final Action createRow()
	{
		return new MenuRecord();
	}

	public final MenuRecord getLast()
	{
		// An empty table gives null; with three rows it returns row 2.
		if (size() > 0)
		{
			return (MenuRecord)getRow(size() - 1);
		}

		return null;
	}
}
