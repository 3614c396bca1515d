/*
 * Row of PaymentDetailGroup holding one string from slot 0.
 */
package payment.detail;

import app.resources.DataRecord;

import app.offline.SlotArray;

public final class PaymentDetailRecord extends DataRecord
{
    private String detail;

    @Override
    public final String getKey()
    {
        // Records carry no key: getKey returns null whatever detail holds.
        return null;
    }

    @Override
    public final void apply(SlotArray data)
    {
        detail = (String) readValue(data, PaymentDetailGroup.detailKey, detail);
    }

    public final String getDetail() { return this.detail; }
}
