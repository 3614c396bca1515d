/*
 * Describes the three-column "PKG" table as a DataTable, keyed by the slot-0 code, and makes a
 * PackageRecord for each row.
 */
package app.portfolio2;

import app.offline.Action;
import app.offline.DataTable;

import converters.StringConverter;

public final class PackageDescriptor extends DataTable {
    /**
     * The fields are declared out of slot order: the name sits at slot 1 and the description at
     * slot 2. Only the description is optional.
     */
    public static final StringConverter codeKey = new StringConverter(0);
    public static final StringConverter descriptionKey = new StringConverter(2);
    public static final StringConverter nameKey = new StringConverter(1);

    public PackageDescriptor() {
        super("PKG", 3, codeKey);
        setRequiredBy(codeKey, true);
        setRequiredBy(nameKey, true);
        setRequiredBy(descriptionKey, false);
    }

    @Override
    protected final Action createRow() {
        return new PackageRecord();
    }
}
