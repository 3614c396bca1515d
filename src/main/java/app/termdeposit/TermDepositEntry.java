/*
 * A term deposit row keyed by its code, which also holds a label and a date. apply reads all three
 * through TermDepositType's converters.
 */
package app.termdeposit;

import app.offline.SlotArray;

import app.resources.DataRecord;

import app.util.DateFormatter;

import java.util.Date;

public final class TermDepositEntry extends DataRecord
{
    protected String code;
    protected String label;
    protected Date date;

    @Override
    public final String getKey()
    {
        return this.code;
    }

    @Override
    public final void apply(final SlotArray args)
    {
        this.code = (String) readValue(args, TermDepositType.CODE_FIELD, this.code);
        this.label = (String) readValue(args, TermDepositType.LABEL_FIELD, this.label);
        this.date = (Date) readValue(args, TermDepositType.DATE_FIELD, this.date);

    }

    @Override
    public final String toString()
    {
        // Joins the label, the date formatted as yyyy-MM-dd, and the time formatted as HH:mm,
        // separated by single spaces. A label that was never set shows up as "null", because
        // StringBuilder appends a null String as that text.
        return new StringBuilder()
            .append(this.label)
            .append(" ")
            .append(DateFormatter.format(this.date, "yyyy-MM-dd"))
            .append(" ")
            .append(DateFormatter.format(this.date, "HH:mm"))
            .toString();
    }
}
