/*
 * Page "PK" holding the prepaid card table and a MenuSet. As a ValueSource it is ready once "PDS"
 * exists, and supplies that table's last record, or null when the table is empty.
 */
package payment;

import app.offline.Page;
import app.screenregistry.ValueSource;
import menu.MenuRecord;
import menu.MenuSet;

public class PrepaidCardSet extends Page implements ValueSource
{
	public PrepaidCardSet()
	{
		super("PK");
		addChild(new PrepaidCardSection());
		addChild(new MenuSet());
	}

	@Override
	public final MenuRecord getSource()
	{
		MenuSet table = (MenuSet)getChild("PDS");
		return table.getLast();
	}

	@Override
	public final boolean isReady()
	{
		return hasChild("PDS");
	}
}
