/*
 * Row of NetBankingGroup: apply reads slots 0–4 in order into code, name, amount, rate and
 * currency, and the getters expose all of these but code.
 */
package netbanking.transfer;

import app.resources.DataRecord;

import app.offline.SlotArray;

public final class NetBankingRecord extends DataRecord
{
    private String code;
    private String name;
    private double amount;
    private double rate;
    private String currency;

    @Override
    public final String getKey()
    {
        // The key is the currency from slot 4, so two rows with the same currency, say two
        // accounts in one currency, share a key.
        return currency;
    }

    @Override
    public final void apply(SlotArray data)
    {
        code = (String) readValue(data, NetBankingGroup.codeKey, code);
        name = (String) readValue(data, NetBankingGroup.nameKey, name);
        amount = (Double) readValue(data, NetBankingGroup.amountKey, amount);
        rate = (Double) readValue(data, NetBankingGroup.rateKey, rate);
        currency = (String) readValue(data, NetBankingGroup.currencyKey, currency);
    }

    public final String getName() { return this.name; }
    public final double getRate() { return this.rate; }
    public final double getAmount() { return this.amount; }
    public final String getCurrency() { return this.currency; }
}
