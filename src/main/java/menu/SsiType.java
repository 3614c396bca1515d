/*
 * One-column "SSI" table whose required VALUE column is also its key, creating SingleValue rows.
 */
package menu;

import app.offline.Action;
import app.screenregistry.FilterableList;
import converters.StringConverter;

public final class SsiType extends FilterableList
{
	public final static StringConverter VALUE = new StringConverter(0);

	public SsiType()
	{
		super("SSI", 1, VALUE);
		setRequiredBy(VALUE, true);
	}

	@Override
	protected final Action createRow()
	{
		return new SingleValue();
	}
}
