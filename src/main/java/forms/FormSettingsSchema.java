package forms;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.BooleanConverter;
import converters.IntegerConverter;

/**
 * Column layout of the "SFS" table: how the summary window confirms the quote.
 */
public final class FormSettingsSchema extends FilterableList {
    public static final BooleanConverter autoConfirmKey = new BooleanConverter(0);
    public static final BooleanConverter timerKey = new BooleanConverter(1);
    public static final IntegerConverter timeKey = new IntegerConverter(2);

    public FormSettingsSchema() {
        // No key column (-1), as for "SFC".
        super("SFS", 3, -1);
        setRequiredBy(autoConfirmKey, true);
        setRequiredBy(timerKey, true);
        // Only the countdown length may be absent.
        setRequiredBy(timeKey, false);
    }

    @Override
    protected final Action createRow() {
        return new FormSettings();
    }
}
