/*
 * Describes the list named "TGV", which has a single required numeric column at index 0 and passes
 * -1 instead of a key converter. Its rows are PriceRecord objects.
 */
package app.trading;

import app.offline.Action;
import app.screenregistry.FilterableList;
import converters.DoubleConverter;

public final class VolatilityDescriptor extends FilterableList {

    public static final DoubleConverter volatilityKey = new DoubleConverter(0);

    public VolatilityDescriptor() {
        super("TGV", 1, -1);
        setRequiredBy(volatilityKey, true);
    }

    @Override
    protected final Action createRow() {
        return new PriceRecord();
    }

}
