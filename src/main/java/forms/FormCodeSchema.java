package forms;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.IntegerConverter;
import converters.StringConverter;

/**
 * Column layout of the "SFC" table: the validity of the quote.
 */
public final class FormCodeSchema extends FilterableList {
    public static final IntegerConverter validityKey = new IntegerConverter(0);
    public static final StringConverter messageKey = new StringConverter(1);

    public FormCodeSchema() {
        // Passes -1 where keyed tables pass their key converter; FormSettingsSchema does the same.
        super("SFC", 2, -1);
        setRequiredBy(validityKey, true);
        // Only the validity is required; a missing message leaves the label as it was.
        setRequiredBy(messageKey, false);
    }

    @Override
    protected final Action createRow() {
        return new FormCode();
    }
}
