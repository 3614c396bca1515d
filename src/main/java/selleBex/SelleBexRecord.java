/*
 * Holds one SelleBex row: apply copies the code, the name and four doubles out of a SlotArray
 * through SelleBexRequest's converters, and getKey returns code.
 */
package selleBex;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class SelleBexRecord extends DataRecord {
    private String code;
    private String name;
    private double bid;
    private double ask;
    private double last;
    private double change;

    @Override
    public final String getKey(){
        return code;
    }

    @Override
    public final void apply(SlotArray changes){
        // KEY_FIELD gets null rather than a current value as the third argument, and its result
        // goes to setKey.
        setKey((String)readValue(changes, SelleBexRequest.KEY_FIELD, null));
        code = (String)readValue(changes, SelleBexRequest.CODE_FIELD, code);
        name = (String)readValue(changes, SelleBexRequest.NAME_FIELD, name);
        // Each cast must match its converter, and a null result here fails on unboxing.
        bid = (Double)readValue(changes, SelleBexRequest.BID_FIELD, bid);
        ask = (Double)readValue(changes, SelleBexRequest.ASK_FIELD, ask);
        last = (Double)readValue(changes, SelleBexRequest.LAST_FIELD, last);
        change = (Double)readValue(changes, SelleBexRequest.CHANGE_FIELD, change);
    }
}
