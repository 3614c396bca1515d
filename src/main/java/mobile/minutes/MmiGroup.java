/*
 * Stock info for the minutes section that builds a new MinutesRecord both as a row and as an item;
 * getRecord casts rows back to that type.
 */
package mobile.minutes;

import app.items.ItemData;
import app.items.StockInfo;

import app.offline.Action;

public final class MmiGroup extends StockInfo
{
    public MmiGroup(String code)
    {
        super(code);
    }

    public final MinutesRecord getRecord(int index)
    {
        return (MinutesRecord) super.getRow(index);
    }

    @Override
    protected final Action createRow()
    {
        return new MinutesRecord();
    }

    @Override
    protected final ItemData createItem()
    {
        return new MinutesRecord();
    }
}
