/*
 * Page "CL" combining loyalty cards, point balances and a MenuSet. As a ValueSource it reports
 * ready once the "PDS" child exists, and supplies that table's last record, or null when the table
 * has no rows.
 */
package loyalty;

import app.offline.Page;
import app.screenregistry.ValueSource;
import menu.MenuRecord;
import menu.MenuSet;

public class LoyaltyCardSet extends Page implements ValueSource
{
	public LoyaltyCardSet()
	{
		super("CL");

		addChild(new LoyaltyCardItems());
		addChild(new LoyaltyCardTypes());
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

	public final LoyaltyCardItems getCards()
	{
		return (LoyaltyCardItems)getChild("CLI");
	}

	public final LoyaltyCardTypes getPoints()
	{
		return (LoyaltyCardTypes)getChild("CLS");
	}
}
