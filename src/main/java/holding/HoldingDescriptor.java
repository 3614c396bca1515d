/*
 * Describes the ten-column "DHI" holding list and builds a HoldingItem for each row. HoldingGroup
 * looks this list up by the same "DHI" id, and HoldingItem.apply reads rows through these static
 * converters.
 */
package holding;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.DateConverter;
import converters.DoubleConverter;
import converters.StringConverter;

public final class HoldingDescriptor extends FilterableList {
    public static final StringConverter nameKey = new StringConverter(0);
    public static final StringConverter codeKey = new StringConverter(1);
    public static final DoubleConverter amountKey = new DoubleConverter(2);
    public static final StringConverter currencyKey = new StringConverter(3);
    public static final DateConverter startDateKey = new DateConverter(4);
    public static final DateConverter endDateKey = new DateConverter(5);
    public static final StringConverter noteKey = new StringConverter(6);
    public static final StringConverter statusKey = new StringConverter(7);
    public static final DoubleConverter rateKey = new DoubleConverter(8);
    public static final StringConverter typeKey = new StringConverter(9);

    public HoldingDescriptor() {
        // Ten slots match indices 0 to 9 above. The first six columns, from name through end date,
        // are required; the last four are optional.
        super("DHI", 10, nameKey);

        setRequiredBy(nameKey, true);
        setRequiredBy(codeKey, true);
        setRequiredBy(amountKey, true);
        setRequiredBy(currencyKey, true);
        setRequiredBy(startDateKey, true);
        setRequiredBy(endDateKey, true);
        setRequiredBy(noteKey, false);
        setRequiredBy(statusKey, false);
        setRequiredBy(rateKey, false);
        setRequiredBy(typeKey, false);
    }

    @Override
    protected Action createRow() {
        // Each row this list builds is a HoldingItem, the type whose apply reads values through
        // these keys.
        return new HoldingItem();
    }
}
