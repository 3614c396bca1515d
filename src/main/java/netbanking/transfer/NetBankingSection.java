/*
 * Placeholder action coded "NB" holding an account group and a detail group, found again by codes
 * "NBA" and "NBI", which must match the groups' own codes.
 */
package netbanking.transfer;

import app.screenregistry.PlaceholderAction;

public class NetBankingSection extends PlaceholderAction
{
    public NetBankingSection()
    {
        super("NB");
        addChild(new NetBankingGroup());
        addChild(new NetBankingDetailGroup());
    }

    public final NetBankingGroup getAccounts() { return (NetBankingGroup) getChild("NBA"); }

    /**
     * Yields null when the detail group has no rows.
     */
    public final NetBankingDetailRecord getFirstDetail() { return ((NetBankingDetailGroup) getChild("NBI")).getFirstItem(); }
}
