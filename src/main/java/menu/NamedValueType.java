/*
 * Two-column "PSU" table that, unlike its siblings, is a plain DataTable, with a required KEY and
 * an optional NAME, producing NamedValue rows.
 */
package menu;

import app.offline.Action;
import app.offline.DataTable;
import converters.StringConverter;

public final class NamedValueType extends DataTable
{
	public final static StringConverter KEY = new StringConverter(0);
	public final static StringConverter NAME = new StringConverter(1);

	public NamedValueType()
	{
		super("PSU", 2, -1);

		setRequiredBy(KEY, true);
		setRequiredBy(NAME, false);
	}

	@Override
	protected final Action createRow()
	{
		return new NamedValue();
	}
}
