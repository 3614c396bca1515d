/*
 * Page "EC" holding one RateType list, which getRateType looks up again by that list's "ERC" key.
 */
package app.fenvadex;

import app.offline.Page;

public class RateCatalog extends Page
{
    public RateCatalog()
    {
        super("EC");

        addChild(new RateType());
    }

    public final RateType getRateType()
    {
        return (RateType) getChild("ERC");
    }
}
