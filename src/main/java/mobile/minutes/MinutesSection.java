/*
 * Item root coded "MN" whose stock info is an MmiGroup coded "MMI"; getMmiGroup looks it up by
 * that same code.
 */
package mobile.minutes;

import app.items.StockInfo;
import app.items.ItemRoot;

public class MinutesSection extends ItemRoot
{
    public MinutesSection()
    {
        super("MN");
    }

    @Override
    public final StockInfo createStockInfo()
    {
        return new MmiGroup("MMI");
    }

    public final MmiGroup getMmiGroup() { return (MmiGroup) getChild("MMI"); }
}
