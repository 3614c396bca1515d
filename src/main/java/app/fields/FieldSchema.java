/*
 * Declares the six-column "GDH" list of field definitions and maps slot indexes 0–5 to converters
 * that FieldRecord.apply reads by name. LABEL_KEY is passed as the lookup key, and
 * FormModule.linkItems finds rows with findRowByKey. Label and type are marked required and the
 * other columns are optional. createRow makes each row a FieldRecord.
 */
package app.fields;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.EnumConverter;
import converters.IntegerConverter;
import converters.StringConverter;

public final class FieldSchema extends FilterableList {
    public static final StringConverter LABEL_KEY = new StringConverter(0);
    public static final StringConverter VALUE_KEY = new StringConverter(1);
    public static final EnumConverter TYPE_KEY = new EnumConverter(2, FieldType.class);
    public static final StringConverter FORMAT_KEY = new StringConverter(3);
    public static final IntegerConverter DECIMALS_KEY = new IntegerConverter(4);
    public static final StringConverter DEFAULT_KEY = new StringConverter(5);

    public FieldSchema() {
        super("GDH", 6, LABEL_KEY);
        setRequiredBy(LABEL_KEY, true);
        setRequiredBy(VALUE_KEY, false);
        setRequiredBy(TYPE_KEY, true);
        setRequiredBy(FORMAT_KEY, false);
        setRequiredBy(DECIMALS_KEY, false);
        setRequiredBy(DEFAULT_KEY, false);
    }

    @Override
    protected final Action createRow() {
        return new FieldRecord();
    }
}
