/*
 * Declares the six-column "GDI" list of display items, whose rows are FieldItem objects filled
 * through these converters. The slot order differs from FieldSchema: here the value sits at index
 * 5 and the display text at index 1. Only the type is required, and -1 is passed where FieldSchema
 * passes its lookup key converter.
 */
package app.fields;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.EnumConverter;
import converters.IntegerConverter;
import converters.StringConverter;

public final class ItemSchema extends FilterableList {
    public static final StringConverter ID_KEY = new StringConverter(0);
    public static final StringConverter NAME_KEY = new StringConverter(1);
    public static final EnumConverter TYPE_KEY = new EnumConverter(2, FieldType.class);
    public static final StringConverter FORMAT_KEY = new StringConverter(3);
    public static final IntegerConverter DECIMALS_KEY = new IntegerConverter(4);
    public static final StringConverter VALUE_KEY = new StringConverter(5);

    public ItemSchema() {
        super("GDI", 6, -1);
        setRequiredBy(ID_KEY, false);
        setRequiredBy(NAME_KEY, false);
        setRequiredBy(TYPE_KEY, true);
        setRequiredBy(FORMAT_KEY, false);
        setRequiredBy(DECIMALS_KEY, false);
        setRequiredBy(VALUE_KEY, false);
    }

    @Override
    protected final Action createRow() {
        return new FieldItem();
    }
}
