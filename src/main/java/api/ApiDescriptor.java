/*
 * Defines the eight-column "API" list and builds an ApiItem for each of its rows. The static
 * converters fix each column's slot index and value type, and ApiItem.apply reads rows back
 * through these same objects, so renumbering a key changes what every item reads.
 */
package api;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.EnumConverter;
import converters.StringConverter;

import menu.MenuAction;

public final class ApiDescriptor extends FilterableList {

    public static final StringConverter nameKey = new StringConverter(0);
    public static final StringConverter codeKey = new StringConverter(1);
    public static final StringConverter typeKey = new StringConverter(2);
    public static final StringConverter groupKey = new StringConverter(3);
    public static final StringConverter titleKey = new StringConverter(4);
    public static final EnumConverter modelKey = new EnumConverter(5, MenuAction.class);
    public static final StringConverter noteKey = new StringConverter(6);
    public static final StringConverter statusKey = new StringConverter(7);

    public ApiDescriptor() {
        // The 8 passed here matches slot indices 0 to 7 declared above, and nameKey is passed as
        // the list's key column.
        super("API", 8, nameKey);

        setRequiredBy(nameKey, true);
        setRequiredBy(codeKey, true);
        setRequiredBy(typeKey, false);
        setRequiredBy(groupKey, false);
        setRequiredBy(titleKey, true);
        setRequiredBy(modelKey, true);
        setRequiredBy(noteKey, false);
        setRequiredBy(statusKey, false);
    }

    @Override
    protected Action createRow() {
        return new ApiItem();
    }
}
