/*
 * Row of NetBankingDetailGroup: apply reads slot 0 into amount, slot 1 (countKey) into rate and
 * slot 2 into title, and title is the key.
 */
package netbanking.transfer;

import app.resources.DataRecord;

import app.offline.SlotArray;

public final class NetBankingDetailRecord extends DataRecord
{
    private double amount;
    private double rate;
    private String title;

    @Override
    public final String getKey()
    {
        // Keyed by the string slot 2; both other slots are doubles.
        return title;
    }

    @Override
    public final void apply(SlotArray data)
    {
        amount = (Double) readValue(data, NetBankingDetailGroup.totalKey, amount);
        rate = (Double) readValue(data, NetBankingDetailGroup.countKey, rate);
        title = (String) readValue(data, NetBankingDetailGroup.itemsKey, title);
    }

    public final double getAmount() { return this.amount; }
    public final double getRate() { return this.rate; }
    public final String getTitle() { return this.title; }
}
