package app.invoice;

import app.payments.TransferType;

import app.offline.Action;

import app.screenregistry.FilterableList;

import converters.DateConverter;
import converters.DoubleConverter;
import converters.EnumConverter;
import converters.StringConverter;
import converters.TypedConverter;

/**
 * Sixteen slots, 0 to 15; number, invoiceId and discount are the required ones.
 */
public final class InvoiceFields extends FilterableList {
    public final static StringConverter number = new StringConverter(0);
    public final static StringConverter invoiceId = new StringConverter(1);
    public final static StringConverter customer = new StringConverter(2);
    public final static StringConverter vendor = new StringConverter(3);
    public final static StringConverter terms = new StringConverter(4);
    public final static StringConverter currency = new StringConverter(5);
    public final static StringConverter region = new StringConverter(6);
    public final static DoubleConverter amount = new DoubleConverter(7);
    public final static StringConverter tax = new StringConverter(8);
    public final static StringConverter discount = new StringConverter(9);
    public final static StringConverter memo = new StringConverter(10);
    public final static DateConverter issued = new DateConverter(11);
    public final static DateConverter due = new DateConverter(12);
    /**
     * Slot 13 is declared as an EnumConverter over TransferType; InvoiceRecord casts this slot to
     * TransferType.
     */
    public final static EnumConverter items = new EnumConverter(13, TransferType.class);
    public final static DoubleConverter total = new DoubleConverter(14);
    public final static TypedConverter flagsKey = new TypedConverter(15);

    public InvoiceFields() {
        // Slot count 16 must stay one above flagsKey at index 15; number is passed as the key
        // converter.
        super("OHT", 16, InvoiceFields.number);
        setRequiredBy(number, true);//number
        setRequiredBy(invoiceId, true);//invoiceId
        setRequiredBy(customer, false);//customer
        setRequiredBy(vendor, false);//vendor
        setRequiredBy(terms, false);//terms
        setRequiredBy(currency, false);//currency
        setRequiredBy(region, false);//region
        setRequiredBy(amount, false);//amount
        setRequiredBy(tax, false);//tax
        setRequiredBy(discount, true);//discount
        setRequiredBy(memo, false);//memo
        setRequiredBy(issued, false);//issued
        setRequiredBy(due, false);//due
        setRequiredBy(items, false);//items
        setRequiredBy(total, false);//total
        setRequiredBy(flagsKey, false);
    }

    @Override
    protected final Action createRow() {
        return new InvoiceRecord();
    }
}
