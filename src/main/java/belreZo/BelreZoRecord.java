/*
 * Holds one BelreZo row. BelreZoRequest.createRow builds it, and apply fills it slot by slot from
 * a SlotArray using that request's converters. getKey returns the code field, not the value handed
 * to setKey.
 */
package belreZo;

import app.offline.SlotArray;
import app.resources.DataRecord;
import java.util.Date;

public final class BelreZoRecord extends DataRecord {
    private String code;
    private String name;
    private String issuer;
    private int level;
    private double bid;
    private double ask;
    private double mid;
    private String note;
    private Date updated;

    @Override
    public final String getKey(){
        return code;
    }

    @Override
    public final void apply(SlotArray changes){
        // The key slot is read with null as the third argument, while every other read passes the
        // field's current value.
        setKey((String)readValue(changes, BelreZoRequest.KEY_FIELD, null));
        code = (String)readValue(changes, BelreZoRequest.CODE_FIELD, code);
        name = (String)readValue(changes, BelreZoRequest.NAME_FIELD, name);
        issuer = (String)readValue(changes, BelreZoRequest.ISSUER_FIELD, issuer);
        // Each cast must match its converter type, and a null Integer or Double result here would
        // throw NullPointerException on unboxing.
        level = (Integer)readValue(changes, BelreZoRequest.LEVEL_FIELD, level);
        bid = (Double)readValue(changes, BelreZoRequest.BID_FIELD, bid);
        ask = (Double)readValue(changes, BelreZoRequest.ASK_FIELD, ask);
        mid = (Double)readValue(changes, BelreZoRequest.MID_FIELD, mid);
        note = (String)readValue(changes, BelreZoRequest.NOTE_FIELD, note);
        updated = (Date)readValue(changes, BelreZoRequest.UPDATED_FIELD, updated);
    }
}
