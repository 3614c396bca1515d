/*
 * Holds one deposit row. apply copies the nine columns of a SlotArray into fields through
 * DepositDescriptor's converters, and the getters expose them. getKey returns the column-0 value.
 */
package app.deposit;

import app.offline.SlotArray;
import app.resources.DataRecord;

import java.util.Date;

public final class PositionRecord extends DataRecord {

    /**
     * Field order mirrors the converter columns 0 to 8, with title at column 0 and symbol at
     * column 1.
     */
    private String title;
    private String symbol;
    private double quantity;
    private String currency;
    private String exchange;
    private double price;
    private Date updated;
    private String memo;
    private double rate;

    @Override
    public final String getKey() {
        // title is filled through idKey (column 0), which DepositDescriptor passes as its key
        // column, so this value identifies the record.
        return title;
    }

    @Override
    public final void apply(SlotArray slots) {
        // Each call passes the field's current value as the third argument. Numeric fields are
        // boxed for readValue, and the Object it returns is cast and unboxed, so readValue must
        // return a non-null Double for the three double columns.
        title = (String) readValue(slots, DepositDescriptor.idKey, title);
        symbol = (String) readValue(slots, DepositDescriptor.nameKey, symbol);
        quantity = ((Double) readValue(slots, DepositDescriptor.quantityKey, Double.valueOf(quantity))).doubleValue();
        currency = (String) readValue(slots, DepositDescriptor.currencyKey, currency);
        exchange = (String) readValue(slots, DepositDescriptor.exchangeKey, exchange);
        price = ((Double) readValue(slots, DepositDescriptor.priceKey, Double.valueOf(price))).doubleValue();
        updated = (Date) readValue(slots, DepositDescriptor.updatedKey, updated);
        memo = (String) readValue(slots, DepositDescriptor.memoKey, memo);
        rate = ((Double) readValue(slots, DepositDescriptor.rateKey, Double.valueOf(rate))).doubleValue();
    }

    public final double getRate() {
        return rate;
    }

    public final String getSymbol() {
        return symbol;
    }

    public final double getQuantity() {
        return quantity;
    }

    public final String getCurrency() {
        return currency;
    }

    public final String getExchange() {
        return exchange;
    }

    public final double getPrice() {
        return price;
    }

    public final Date getUpdated() {
        return updated;
    }

    public final String getMemo() {
        return memo;
    }

}
