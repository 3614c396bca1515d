/*
 * One row of the holding list: apply converts each slot into a field through the HoldingDescriptor
 * keys, and the getters and public fields let other code read the values.
 */
package holding;

import app.resources.DataRecord;

import app.offline.SlotArray;

public final class HoldingItem extends DataRecord {

    public String name;
    public String code;
    /**
     * A primitive double, so it reads 0.0 until apply assigns it.
     */
    public double amount;
    public String currency;
    public java.util.Date startDate;
    public java.util.Date endDate;
    public String note;
    public String status;
    private Double rate;
    private String type;

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public void apply(SlotArray slots) {
        this.name = (String) readValue(slots, HoldingDescriptor.nameKey, this.name);
        this.code = (String) readValue(slots, HoldingDescriptor.codeKey, this.code);
        // The current amount is boxed when passed to readValue, and the result is cast to Double
        // and unboxed again to fit the primitive field.
        this.amount = ((Double) readValue(slots, HoldingDescriptor.amountKey, this.amount)).doubleValue();
        this.currency = (String) readValue(slots, HoldingDescriptor.currencyKey, this.currency);
        this.startDate = (java.util.Date) readValue(slots, HoldingDescriptor.startDateKey, this.startDate);
        this.endDate = (java.util.Date) readValue(slots, HoldingDescriptor.endDateKey, this.endDate);
        this.note = (String) readValue(slots, HoldingDescriptor.noteKey, this.note);
        this.status = (String) readValue(slots, HoldingDescriptor.statusKey, this.status);
        // Rate and type are private and have no getter in this class.
        this.rate = (Double) readValue(slots, HoldingDescriptor.rateKey, this.rate);
        this.type = (String) readValue(slots, HoldingDescriptor.typeKey, this.type);
    }

    public String getCode() {
        return code;
    }

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public java.util.Date getStartDate() {
        return startDate;
    }

    public String getNote() {
        return note;
    }

    public String getStatus() {
        return status;
    }

}
