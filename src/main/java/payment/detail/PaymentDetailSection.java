/*
 * Page coded "PD" that adds a PaymentDetailGroup and finds it again under that group's code "PDD".
 */
package payment.detail;

import app.offline.Page;

public class PaymentDetailSection extends Page
{
    public PaymentDetailSection()
    {
        super("PD");
        addChild(new PaymentDetailGroup());
    }

    public final PaymentDetailGroup getDetailGroup() { return (PaymentDetailGroup) getChild("PDD"); }
}
