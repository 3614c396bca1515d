/*
 * Four-column string table "SCI" keyed by KEY, where only KEY is required and title, value and
 * extra may be absent. Each row is created as a MenuEntry, whose getKey returns that KEY column.
 */
package menu;

import app.offline.Action;
import app.screenregistry.FilterableList;
import converters.StringConverter;

public final class MenuEntryType extends FilterableList
{
	public final static StringConverter KEY = new StringConverter(0);
	public final static StringConverter TITLE = new StringConverter(1);
	public final static StringConverter VALUE = new StringConverter(2);
	public final static StringConverter EXTRA = new StringConverter(3);

	public MenuEntryType()
	{
		super("SCI", 4, KEY);

		setRequiredBy(KEY, true);
		setRequiredBy(TITLE, false);
		setRequiredBy(VALUE, false);
		setRequiredBy(EXTRA, false);
	}

	@Override
	protected final Action createRow()
	{
		return new MenuEntry();
	}
}
