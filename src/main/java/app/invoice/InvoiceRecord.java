package app.invoice;

import app.payments.PaymentList;

import app.offline.SlotArray;

import app.resources.DataRecord;

import java.util.Date;

/**
 * Row type for the "OHT" list; getSource returns the invoice number.
 */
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
    private PaymentList items;
    private double total;

    @Override
    public final String getSource() {
        return number;
    }

    @Override
    public final void apply(SlotArray items)
    {
        number = (String)readField(items, InvoiceFields.number, number);
        setId((String)readField(items, InvoiceFields.invoiceId, null));
        customer = (String) readField(items, InvoiceFields.customer, customer);
        vendor = (String) readField(items, InvoiceFields.vendor, vendor);
        terms = (String) readField(items, InvoiceFields.terms, terms);
        currency = (String) readField(items, InvoiceFields.currency, currency);
        region = (String) readField(items, InvoiceFields.region, region);
        // The casts to double unbox, so amount and total need a non-null Double back from
        // readField.
        amount = (double)readField(items, InvoiceFields.amount, amount);
        tax = (String) readField(items, InvoiceFields.tax, tax);
        discount = (String) readField(items, InvoiceFields.discount, discount);
        memo = (String) readField(items, InvoiceFields.memo, memo);
        issued = (Date) readField(items, InvoiceFields.issued, issued);
        due = (Date) readField(items, InvoiceFields.due, due);
        // The parameter shadows the field, so this.items is the stored PaymentList and items the
        // incoming slots.
        this.items = (PaymentList) readField(items, InvoiceFields.items, this.items);
        total = (double)readField(items, InvoiceFields.total, total);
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
}
