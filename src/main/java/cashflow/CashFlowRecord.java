package cashflow;

import app.offline.SlotArray;
import app.resources.DataRecord;

/**
 * One currency in one language: its code, the language code, the currency code, the currency
 * name and a note.
 */
public final class CashFlowRecord extends DataRecord {

    private String language;
    private String currency;
    private String name;
    private String note;

    @Override
    public final void apply(SlotArray data) {
        // The code is the key that rate entries and form values refer to.
        setKey((String) readValue(data, CashFlowSchema.codeKey, getKey()));
        // A row without a slot keeps the earlier value; fields stay null until a row sets them.
        language = (String) readValue(data, CashFlowSchema.languageKey, language);
        currency = (String) readValue(data, CashFlowSchema.currencyKey, currency);
        name     = (String) readValue(data, CashFlowSchema.nameKey,     name);
        note     = (String) readValue(data, CashFlowSchema.noteKey,     note);
    }

    /**
     * The language code of the record, for example "en".
     */
    public final String getLabel() {
        return language;
    }

    /**
     * The currency code, for example "EUR".
     */
    public final String getCategory() {
        return currency;
    }

    /**
     * The currency name in this record's language.
     */
    public final String getKind() {
        return name;
    }

    /**
     * Null when no row gave a note, since the note column is optional.
     */
    public final String getNote() {
        return note;
    }
}
