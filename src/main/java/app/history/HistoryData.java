/*
 * Holds one history row decoded from nine offline slot columns, keyed by its code, with getters
 * for the fields the screens read.
 */
package app.history;

import app.config4.CurrencyRegistry;
import app.offline.SlotArray;
import app.resources.DataRecord;

import java.util.Date;

public final class HistoryData extends DataRecord {
    /**
     * Also serves as the row key through getKey.
     */
    private String code;
    private String name;
    private double amount;
    private String kind;
    private Date startDate;
    private Date endDate;
    private String memo;
    private String status;
    private double fee;

    @Override
    public final String getKey() {
        return this.code;
    }

    @Override
    public final void apply(SlotArray slots) {
        // Each field comes from its HistoryFields column, from code at index 0 through fee at
        // index 8, with the current value passed along.
        this.code = (String) readValue(slots, HistoryFields.codeField, this.code);
        this.name = (String) readValue(slots, HistoryFields.nameField, this.name);
        this.amount = (Double) readValue(slots, HistoryFields.amountField, this.amount);
        this.kind = (String) readValue(slots, HistoryFields.kindField, this.kind);
        this.startDate = (Date) readValue(slots, HistoryFields.startField, this.startDate);
        this.endDate = (Date) readValue(slots, HistoryFields.endField, this.endDate);
        this.memo = (String) readValue(slots, HistoryFields.memoField, this.memo);
        this.status = (String) readValue(slots, HistoryFields.statusField, this.status);
        this.fee = (Double) readValue(slots, HistoryFields.feeField, this.fee);
    }

    public final String getName() {
        return this.name;
    }

    public final String getMemo() {
        return this.memo;
    }

    public final String getStatus() {
        return this.status;
    }

    public final double getAmount() {
        return this.amount;
    }

    public final String getKind() {
        return this.kind;
    }

    public final Date getStartDate() {
        return this.startDate;
    }

    /**
     * Returns the digits value of the currency that CurrencyRegistry holds for this row's kind.
     */
    public final int getPriority() {
        return CurrencyRegistry.getInstance().getCurrency(this.kind).getDigits();
    }
}
