/*
 * Declares the nine history columns, their converter types and whether each is required. The list
 * is registered as AHI, with the code converter passed to FilterableList. A new HistoryData is
 * created for each row.
 */
package app.history;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.DateConverter;
import converters.DoubleConverter;
import converters.StringConverter;

public final class HistoryFields extends FilterableList {
    public static final StringConverter codeField;
    public static final StringConverter nameField;
    public static final DoubleConverter amountField;
    public static final StringConverter kindField;
    public static final DateConverter startField;
    public static final DateConverter endField;
    public static final StringConverter memoField;
    public static final StringConverter statusField;
    public static final DoubleConverter feeField;

    public HistoryFields() {
        super("AHI", 9, codeField);
        // Code, name, amount, kind and both dates are required; memo, status and fee are optional.
        setRequiredBy(codeField, true);
        setRequiredBy(nameField, true);
        setRequiredBy(amountField, true);
        setRequiredBy(kindField, true);
        setRequiredBy(startField, true);
        setRequiredBy(endField, true);
        setRequiredBy(memoField, false);
        setRequiredBy(statusField, false);
        setRequiredBy(feeField, false);
    }

    static {
        // Indexes run 0 to 8 in declaration order, matching the column count of 9 given to the
        // superclass. The static block runs before any constructor reads these fields.
        codeField = new StringConverter(0);
        nameField = new StringConverter(1);
        amountField = new DoubleConverter(2);
        kindField = new StringConverter(3);
        startField = new DateConverter(4);
        endField = new DateConverter(5);
        memoField = new StringConverter(6);
        statusField = new StringConverter(7);
        feeField = new DoubleConverter(8);
    }

    @Override
    protected final Action createRow() {
        return new HistoryData();
    }
}
