package mobile.minutes;

import app.stock.StockInfo;
import app.stock.StockSection;

public class MinutesSection extends StockSection
{
    public MinutesSection()
    {
        super("MN");
    }

    @Override
    public final StockInfo createInfo()
    {
        // The code "MMI" must match the lookup in getMmiGroup, or that lookup gets no child.
        return new MmiGroup("MMI");
    }

    public final MmiGroup getMmiGroup() { return (MmiGroup) getChild("MMI"); }
}
