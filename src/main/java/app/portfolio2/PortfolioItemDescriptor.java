/*
 * Describes the six-column "PFI" table of portfolio entries, keyed by the slot-0 code, and makes a
 * PortfolioItemRecord for each row. Slot 1 is an enum over PortfolioObjectType. The code, type,
 * title and subtitle are required; the name and the icon name are optional.
 */
package app.portfolio2;

import app.offline.Action;
import app.offline.DataTable;

import converters.EnumConverter;
import converters.StringConverter;

public final class PortfolioItemDescriptor extends DataTable {
    public static final EnumConverter objectTypeKey;
    public static final StringConverter codeKey = new StringConverter(0);
    public static final StringConverter titleKey = new StringConverter(2);
    public static final StringConverter nameKey = new StringConverter(3);
    public static final StringConverter subtitleKey = new StringConverter(4);
    public static final StringConverter iconNameKey = new StringConverter(5);

    static {
        EnumConverter enumConverter = new EnumConverter(1, PortfolioObjectType.class);
        objectTypeKey = enumConverter;
    }

    public PortfolioItemDescriptor() {
        super("PFI", 6, codeKey);
        setRequiredBy(codeKey, true);
        setRequiredBy(objectTypeKey, true);
        setRequiredBy(titleKey, true);
        setRequiredBy(nameKey, false);
        setRequiredBy(subtitleKey, true);
        setRequiredBy(iconNameKey, false);
    }

    @Override
    protected final Action createRow() {
        return new PortfolioItemRecord();
    }
}
