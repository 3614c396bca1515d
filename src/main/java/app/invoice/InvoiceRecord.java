/*
 * Row built by InvoiceFields: apply reads all sixteen slots in index order into typed fields,
 * except invoiceId, which goes to setKey and has no field. getKey returns number, the list's key
 * converter slot, and hasFlag tests bits of the LongBitSet read from slot 15. The getters return
 * the stored values as they are, and some fields, such as vendor, terms and items, have no getter.
 */
package app.invoice;

import app.payments.TransferType;

import app.offline.SlotArray;

import app.resources.DataRecord;
import codec.LongBitSet;

import java.util.Date;

public final class InvoiceRecord extends DataRecord {
    private String number;
    private String customer;
    private String vendor;
    private String terms;
    private String currency;
    private String region;
    private double amount;
    private String tax;
    private String discount;
    private String memo;
    private Date issued;
    private Date due;
    private TransferType items;
    private double total;
    private LongBitSet flags;

    @Override
    public final String getKey() {
        // The key is slot 0, matching the key converter that InvoiceFields passes to its list.
        return number;
    }

    @Override
    public final void apply(SlotArray items)
    {
        number = (String)readValue(items, InvoiceFields.number, number);
        // invoiceId has no field of its own; unlike every other slot, it passes null instead of a
        // stored value as the third readValue argument.
        setKey((String)readValue(items, InvoiceFields.invoiceId, null));
        customer = (String) readValue(items, InvoiceFields.customer, customer);
        vendor = (String) readValue(items, InvoiceFields.vendor, vendor);
        terms = (String) readValue(items, InvoiceFields.terms, terms);
        currency = (String) readValue(items, InvoiceFields.currency, currency);
        region = (String) readValue(items, InvoiceFields.region, region);
        // amount and total are primitive doubles, so the casts unbox and their slots must yield
        // non-null Double values; a null would throw NullPointerException.
        amount = (double)readValue(items, InvoiceFields.amount, amount);
        tax = (String) readValue(items, InvoiceFields.tax, tax);
        discount = (String) readValue(items, InvoiceFields.discount, discount);
        memo = (String) readValue(items, InvoiceFields.memo, memo);
        // issued and due come from the DateConverter slots 11 and 12 as java.util.Date values.
        issued = (Date) readValue(items, InvoiceFields.issued, issued);
        due = (Date) readValue(items, InvoiceFields.due, due);
        // The parameter shadows the field, so this.items is the stored TransferType and items the
        // incoming slots.
        this.items = (TransferType) readValue(items, InvoiceFields.items, this.items);
        total = (double)readValue(items, InvoiceFields.total, total);
        flags = (LongBitSet) readValue(items, InvoiceFields.flagsKey, flags);
    }

    public final String getCustomer() {
        return customer;
    }

    public final String getCurrency() {
        return currency;
    }
    public final String getRegion() {
        return region;
    }
    public final double getAmount() {
        return amount;
    }
    public final String getTax() {
        return tax;
    }
    public final String getDiscount() {
        return discount;
    }
    public final String getMemo() {
        return memo;
    }
    public final Date getIssued() {
        return issued;
    }
    public final Date getDue() {
        return due;
    }
    public final double getTotal() {
        return total;
    }

    /**
     * A row without a flags column has none of them.
     */
    @Override
    public final boolean hasFlag(int flag) {
        // The null check comes first, so getBit is never called when no bit set has been read.
        return flags != null && flags.getBit(flag);
    }
}
