/*
 * List group coded "PDD" with one required string slot whose rows are PaymentDetailRecord; it
 * passes -1 where keyed groups pass a converter.
 */
package payment.detail;

import app.screenregistry.FilterableList;

import app.offline.Action;

import converters.StringConverter;

public final class PaymentDetailGroup extends FilterableList
{
    public static final StringConverter detailKey = new StringConverter(0);

    public PaymentDetailGroup()
    {
        super("PDD", 1, -1);
        setRequiredBy(detailKey, true);
    }

    @Override
    protected final Action createRow()
    {
        return new PaymentDetailRecord();
    }
}
