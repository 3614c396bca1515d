/*
 * Page "ER" holding two lists: history entries under "ERI" and history records under "EXR". Each
 * getter looks its child up by the key that the child passes to its super constructor, then casts
 * the result back to the child's type.
 */
package app.history2;

import app.offline.Page;

public class HistoryCatalog extends Page
{
    public HistoryCatalog()
    {
        super("ER");

        addChild(new HistoryEntryType());
        addChild(new HistoryRecordType());
    }

    public final HistoryEntryType getEntryType()
    {
        return (HistoryEntryType) getChild("ERI");
    }

    public final HistoryRecordType getRecordType()
    {
        return (HistoryRecordType) getChild("EXR");
    }
}
