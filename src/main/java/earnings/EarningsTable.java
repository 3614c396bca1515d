package earnings;

import app.offline.Page;

import app.screenregistry.ValueSource;

import menu.MenuRecord;
import menu.MenuSet;

/**
 * Page "ES": one page of a currency's archive rates, table "ESR", with the paging record under
 * "PDS".
 */
public class EarningsTable extends Page implements ValueSource
{
    public EarningsTable()
    {
        super("ES");

        addChild(new EarningsSchema());
        addChild(new MenuSet());
    }

    public final EarningsSchema getSchema()
    {
        // "ESR" is the name EarningsSchema passes to super, so this cast holds.
        return (EarningsSchema) getChild("ESR");
    }

    @Override
    public final MenuRecord getSource()
    {
        // Casts and reads the "PDS" child, so it relies on isReady() being true.
        return ((MenuSet) getChild("PDS")).getLast();
    }

    @Override
    public final boolean isReady()
    {
        return hasChild("PDS");
    }
}
