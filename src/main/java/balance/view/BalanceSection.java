package balance.view;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import app.offline.Page;

public class BalanceSection extends Page
{
    public BalanceSection()
    {
        super("BS");
        // Settings are read before the child group is added.
        eMobileBankingApp.getSettings();
        addChild(new BalanceGroup());
    }

    /**
     * The child is looked up by the code "BAL" that BalanceGroup passes to its superclass.
     */
    public final BalanceGroup getBalanceGroup() { return (BalanceGroup) getChild("BAL"); }

}
