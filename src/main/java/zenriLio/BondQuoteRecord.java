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
    public final String getCode(){
        return code;
    }

    @Override
    public final void apply(SlotArray changes){
        // The price cast is unboxed into a double, and the view mode must come back as a ViewMode
        // for the cast to hold.
        code = (String)read(changes, BondQuoteRequest.CODE_FIELD, code);
        name = (String)read(changes, BondQuoteRequest.NAME_FIELD, name);
        market = (String)read(changes, BondQuoteRequest.MARKET_FIELD, market);
        price = (Double)read(changes, BondQuoteRequest.PRICE_FIELD, price);
        viewMode = (ViewMode)read(changes, BondQuoteRequest.VIEW_MODE_FIELD, viewMode);
    }
}
