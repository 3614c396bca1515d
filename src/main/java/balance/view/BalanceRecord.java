/*
 * Row of BalanceGroup: apply fills name, amount and balance from slots 0–2 through the group's
 * converters, and the name doubles as the record key.
 */
package balance.view;

import app.resources.DataRecord;

import app.offline.SlotArray;

public final class BalanceRecord extends DataRecord
{
    protected String name;
    protected double amount;
    protected double balance;

    @Override
    public final String getKey()
    {
        // Returns the slot 0 value, the same slot BalanceGroup uses as its key converter.
        return name;
    }

    @Override
    public final void apply(SlotArray data)
    {
        name = (String) readValue(data, BalanceGroup.idKey, name);
        amount = (Double) readValue(data, BalanceGroup.amountKey, amount);
        balance  = (Double) readValue(data, BalanceGroup.balanceKey,  balance);
    }

    public final String getName() { return this.name; }
    public final double getAmount() { return this.amount; }
    public final double getBalance() { return this.balance; }
}
