package cashflow;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.StringConverter;

/**
 * List "CFI" of CashFlowRecord rows, one per currency and language. It has no key column, so the
 * rows of one code in several languages all stay; findRowByKey gives the last of them.
 */
public final class CashFlowSchema extends FilterableList {

    /**
     * Numbers are column positions in a row, 0 to 4, matching the column count 5.
     */
    public static final StringConverter codeKey     = new StringConverter(0);
    public static final StringConverter languageKey = new StringConverter(1);
    public static final StringConverter currencyKey = new StringConverter(2);
    public static final StringConverter nameKey     = new StringConverter(3);
    public static final StringConverter noteKey     = new StringConverter(4);

    public CashFlowSchema() {
        // Five columns, 0 to 4; only the note may be missing.
        super("CFI", 5, -1);
        setRequiredBy(codeKey,     true);
        setRequiredBy(languageKey, true);
        setRequiredBy(currencyKey, true);
        setRequiredBy(nameKey,     true);
        setRequiredBy(noteKey,     false);
    }

    @Override
    protected final Action createRow() {
        // One new record per row, as no key joins rows together.
        return new CashFlowRecord();
    }
}
