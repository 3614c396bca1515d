/*
 * Declares the three-column NSD query: an enum column of MenuAction at index 0 and string columns
 * at 1 and 2. Only the first column is passed true to setRequiredBy, and each row is built as an
 * NsRecord.
 */
package app.nsdata;

import app.offline.Action;
import app.offline.OfflineQuery;
import converters.EnumConverter;
import converters.StringConverter;
import menu.MenuAction;

public final class NsSchema extends OfflineQuery {

    public static final EnumConverter entityKey = new EnumConverter(0, MenuAction.class);

    public static final StringConverter labelKey = new StringConverter(1);

    public static final StringConverter codeKey = new StringConverter(2);

    public NsSchema() {
        // NsSection finds this child by the name NSD.
        super("NSD", 3);
        setRequiredBy(entityKey, true);
        setRequiredBy(labelKey, false);
        setRequiredBy(codeKey, false);
    }

    @Override
    protected final Action createRow() {
        return new NsRecord();
    }

}
