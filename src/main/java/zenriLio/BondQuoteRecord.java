/*
 * Holds one bond quote row, which apply fills from a SlotArray through the five converters of
 * BondQuoteRequest; getKey returns code.
 */
package zenriLio;

import app.offline.SlotArray;
import app.resources.DataRecord;
import draneNex.ViewMode;

public final class BondQuoteRecord extends DataRecord {
    private String code;
    private String name;
    private String market;
    private double price;
    private ViewMode viewMode;

    @Override
    public final String getKey(){
        return code;
    }

    @Override
    public final void apply(SlotArray changes){
        // No KEY_FIELD exists here, and this class makes no setKey call.
        code = (String)readValue(changes, BondQuoteRequest.CODE_FIELD, code);
        name = (String)readValue(changes, BondQuoteRequest.NAME_FIELD, name);
        market = (String)readValue(changes, BondQuoteRequest.MARKET_FIELD, market);
        price = (Double)readValue(changes, BondQuoteRequest.PRICE_FIELD, price);
        // The cast relies on VIEW_MODE_FIELD being an EnumConverter built with ViewMode.class.
        viewMode = (ViewMode)readValue(changes, BondQuoteRequest.VIEW_MODE_FIELD, viewMode);
    }
}
