package app.items;

import app.screenregistry.FilterableList;

import converters.EnumConverter;
import converters.StringConverter;
import converters.TypedConverter;

import menu.MenuAction;

/**
 * Table of dynamic menu entries (ItemData): main menu, submenus, start dialog, information lists.
 * Every such table has the same columns; extraColumn is declared here for the tables that carry
 * one more, and only those mark it.
 */
public abstract class StockInfo extends FilterableList {
    public static final StringConverter idKey = new StringConverter(0);
    public static final EnumConverter actionKey = new EnumConverter(1, MenuAction.class);
    public static final StringConverter titleKey = new StringConverter(2);
    public static final StringConverter descriptionKey = new StringConverter(3);
    public static final StringConverter valueKey = new StringConverter(4);
    public static final StringConverter informationIdKey = new StringConverter(5);
    public static final StringConverter parameterKey = new StringConverter(6);
    public static final StringConverter iconKey = new StringConverter(7);
    public static final StringConverter fallbackIconKey = new StringConverter(8);
    public static final StringConverter codeKey = new StringConverter(9);
    public static final TypedConverter flagsKey = new TypedConverter(10);
    /**
     * Column 11. It is only declared here, and the column count 12 below already includes it.
     */
    protected static final StringConverter extraColumn = new StringConverter(11);

    public StockInfo(String name) {
        // Twelve columns including extraColumn, keyed by the id column.
        super(name, 12, idKey);
        // Only the id and action are required; extraColumn is left unmarked here.
        setRequiredBy(idKey, true);
        setRequiredBy(actionKey, true);
        setRequiredBy(titleKey, false);
        setRequiredBy(descriptionKey, false);
        setRequiredBy(valueKey, false);
        setRequiredBy(informationIdKey, false);
        setRequiredBy(parameterKey, false);
        setRequiredBy(iconKey, false);
        setRequiredBy(fallbackIconKey, false);
        setRequiredBy(codeKey, false);
        setRequiredBy(flagsKey, false);
    }

    /**
     * Creates an empty entry of this table's record type.
     */
    protected abstract ItemData createItem();
}
