/*
 * Holds one RecordSchema row and copies each of its 13 slots into a field in apply. Only getKey
 * exposes its state, and it returns the NAME value, which is the schema's lookup column.
 */
package app.forms;

import app.forex.model.TradeSide;
import app.offline.SlotArray;
import app.resources.DataRecord;

import java.util.Date;

public final class RecordValues extends DataRecord {
    private String name;
    private String code;
    /**
     * The three double fields start at 0.0 and are boxed when passed to readValue.
     */
    private double amount;
    private String currency;
    private double rate;
    private String description;
    private double total;
    private Date date;
    private String reference;
    private String account;
    private Date dueDate;
    private String note;
    private TradeSide attachment;

    @Override
    public final String getKey() {
        return this.name;
    }

    @Override
    public final void apply(SlotArray slots) {
        // Every read passes the field's current value as the third argument, and the fields are
        // read in column order 0–12.
        this.name = (String) readValue(slots, RecordSchema.NAME, this.name);
        this.code = (String) readValue(slots, RecordSchema.CODE, this.code);
        // doubleValue() throws if readValue returns null for AMOUNT, and the cast throws on a
        // non-Double. RATE and TOTAL below behave the same way.
        this.amount = ((Double) readValue(slots, RecordSchema.AMOUNT, Double.valueOf(this.amount))).doubleValue();
        this.currency = (String) readValue(slots, RecordSchema.CURRENCY, this.currency);
        this.rate = ((Double) readValue(slots, RecordSchema.RATE, Double.valueOf(this.rate))).doubleValue();
        this.description = (String) readValue(slots, RecordSchema.DESCRIPTION, this.description);
        this.total = ((Double) readValue(slots, RecordSchema.TOTAL, Double.valueOf(this.total))).doubleValue();
        this.date = (Date) readValue(slots, RecordSchema.DATE, this.date);
        this.reference = (String) readValue(slots, RecordSchema.REFERENCE, this.reference);
        this.account = (String) readValue(slots, RecordSchema.ACCOUNT, this.account);
        this.dueDate = (Date) readValue(slots, RecordSchema.DUE_DATE, this.dueDate);
        this.note = (String) readValue(slots, RecordSchema.NOTE, this.note);
        this.attachment = (TradeSide) readValue(slots, RecordSchema.ATTACHMENT, this.attachment);
    }
}
