/*
 * Describes the eight-column rows of the list named "TNP". Each column is bound to a converter, id
 * and positions are the only required columns, and createRow returns PortfolioPosition rows that
 * read those columns in apply.
 */
package app.portfolio;

import app.offline.Action;
import app.screenregistry.FilterableList;
import converters.DateConverter;
import converters.DoubleConverter;
import converters.EnumConverter;
import converters.StringConverter;

public final class PortfolioDescriptor extends FilterableList {

    public static final StringConverter idKey = new StringConverter(0);
    /**
     * The converter types, not the field names, decide what each column holds: column 1 is parsed
     * as a date, column 3 as a string, and column 2 as a PositionState constant.
     */
    public static final DateConverter nameKey = new DateConverter(1);
    public static final EnumConverter positionsKey = new EnumConverter(2, PositionState.class);
    public static final StringConverter dateKey = new StringConverter(3);
    public static final DoubleConverter bidKey = new DoubleConverter(4);
    public static final DoubleConverter askKey = new DoubleConverter(5);
    public static final DoubleConverter midKey = new DoubleConverter(6);
    public static final DoubleConverter spreadKey = new DoubleConverter(7);

    public PortfolioDescriptor() {
        // 8 equals the converter count, and idKey is the key column whose value
        // PortfolioPosition.getKey returns.
        super("TNP", 8, idKey);
        setRequiredBy(idKey, true);
        setRequiredBy(nameKey, false);
        setRequiredBy(positionsKey, true);
        setRequiredBy(dateKey, false);
        setRequiredBy(bidKey, false);
        setRequiredBy(askKey, false);
        setRequiredBy(midKey, false);
        setRequiredBy(spreadKey, false);
    }

    @Override
    protected final Action createRow() {
        return new PortfolioPosition();
    }

}
