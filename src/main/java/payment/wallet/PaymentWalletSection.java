/*
 * Page coded "PW" with a wallet group and a menu set, acting as a ValueSource whose source is the
 * last MenuRecord of the child "PDS".
 */
package payment.wallet;

import menu.MenuRecord;
import menu.MenuSet;

import app.offline.Page;

import app.screenregistry.ValueSource;

public class PaymentWalletSection extends Page implements ValueSource
{
    public PaymentWalletSection()
    {
        super("PW");
        addChild(new PaymentWalletGroup());
        addChild(new MenuSet());
    }

    @Override
    public final MenuRecord getSource()
    {
        return ((MenuSet) getChild("PDS")).getLast();
    }

    @Override
    public final boolean isReady()
    {
        // getSource does not check for "PDS" itself, so callers should consult isReady first.
        return hasChild("PDS");
    }

    public final PaymentWalletGroup getWalletGroup()
    {
        return (PaymentWalletGroup) getChild("PWH");
    }
}
