/*
 * Page "ET" holding one TermDepositType list, which getEntryType looks up again by its "ETI" key.
 */
package app.termdeposit;

import app.offline.Page;

import converters.StringConverter;

public class TermDepositCatalog extends Page
{
    public static final StringConverter TYPE_FIELD = new StringConverter(0);

    public TermDepositCatalog()
    {
        super("ET");

        addChild(new TermDepositType());
    }

    public final TermDepositType getEntryType()
    {
        return (TermDepositType) getChild("ETI");
    }
}
