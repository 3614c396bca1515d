/*
 * Describes the "BAS" list of five bond quote slots, including a ViewMode enum slot, and creates a
 * BondQuoteRecord per row.
 */
package zenriLio;

import app.offline.Action;
import app.screenregistry.FilterableList;
import draneNex.ViewMode;
import converters.DoubleConverter;
import converters.EnumConverter;
import converters.StringConverter;

public final class BondQuoteRequest extends FilterableList {
    public static final StringConverter CODE_FIELD = new StringConverter(0);
    public static final StringConverter NAME_FIELD = new StringConverter(1);
    public static final StringConverter MARKET_FIELD = new StringConverter(2);
    public static final DoubleConverter PRICE_FIELD = new DoubleConverter(3);
    /**
     * ViewMode.class here matches the ViewMode cast in BondQuoteRecord.apply; index 4 is the last
     * of the five slots.
     */
    public static final EnumConverter VIEW_MODE_FIELD = new EnumConverter(4, ViewMode.class);

    public BondQuoteRequest(){
        super("BAS", 5, CODE_FIELD);
        setRequiredBy(CODE_FIELD, true);
        // Name is the only field flagged false.
        setRequiredBy(NAME_FIELD, false);
        setRequiredBy(MARKET_FIELD, true);
        setRequiredBy(PRICE_FIELD, true);
        setRequiredBy(VIEW_MODE_FIELD, true);
    }

    @Override
    protected final Action createRow(){
        return new BondQuoteRecord();
    }
}
