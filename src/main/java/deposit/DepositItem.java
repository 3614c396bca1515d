/*
 * Holds one deposit row: apply fills the fields from a SlotArray through the DepositDescriptor
 * converters, and the getters expose them. formatAmount joins amount and currency for display, and
 * hasFlag tests bits of the flags column.
 */
package deposit;

import app.util.AmountFormatter;
import app.util.StringUtils;

import app.resources.DataRecord;

import codec.FormattedString;
import codec.LongBitSet;

import java.util.Date;

import app.offline.SlotArray;

public final class DepositItem extends DataRecord {

    private String name;
    private String code;
    private Double amount;
    private String currency;
    private Double rate;
    private Date date;
    private String note;
    private DepositType type = DepositType.DEPOSIT;
    private FormattedString state;
    private java.util.Date startDate;
    private java.util.Date endDate;
    private LongBitSet flags;

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public void apply(SlotArray slots) {
        // The code slot is fetched directly and handed to setKey before any field is read.
        setKey((String) slots.getByKey(DepositDescriptor.codeKey));

        // Each readValue call gets the field's current value as its third argument, and the result
        // is cast to the field's type, so the converter behind each key must yield that type or
        // the cast throws ClassCastException.
        this.name = (String) readValue(slots, DepositDescriptor.nameKey, this.name);
        this.code = (String) readValue(slots, DepositDescriptor.amountKey, this.code);
        this.amount = (Double) readValue(slots, DepositDescriptor.currencyKey, this.amount);
        this.currency = (String) readValue(slots, DepositDescriptor.rateKey, this.currency);
        this.rate = (Double) readValue(slots, DepositDescriptor.dateKey, this.rate);
        this.date = (Date) readValue(slots, DepositDescriptor.noteKey, this.date);
        this.note = (String) readValue(slots, DepositDescriptor.typeKey, this.note);
        this.state = (FormattedString) readValue(slots, DepositDescriptor.stateKey, this.state);
        this.startDate = (java.util.Date) readValue(slots, DepositDescriptor.startDateKey, this.startDate);
        this.endDate = (java.util.Date) readValue(slots, DepositDescriptor.endDateKey, this.endDate);
        this.flags = (LongBitSet) readValue(slots, DepositDescriptor.flagsKey, this.flags);
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public Double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public Double getRate() {
        return rate;
    }

    public Date getDate() {
        return date;
    }

    public String getNote() {
        return note;
    }

    /**
     * Returns null when the amount is null or NaN. Otherwise it returns the formatter's text,
     * followed by a space and the currency when StringUtils.isNotEmpty accepts it. For example,
     * amount 250.0 with currency "USD" gives the formatted 250.0 plus " USD".
     */
    public String formatAmount() {
        String result = null;
        if (this.amount != null && !Double.isNaN(this.amount.doubleValue())) {
            // Prefixing the empty string makes the concatenation produce a String from the
            // formatter's result.
            result = "" + AmountFormatter.format(this.amount.doubleValue());
            if (StringUtils.isNotEmpty(this.currency)) {
                result += " " + this.currency;
            }
        }
        return result;
    }

    /**
     * A deposit without a flags column has none of them.
     */
    @Override
    public final boolean hasFlag(int flag) {
        return this.flags != null && this.flags.getBit(flag);
    }

}
