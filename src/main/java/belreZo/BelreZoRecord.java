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
    public final String getCode(){
        return code;
    }

    @Override
    public final void apply(SlotArray changes){
        // The key is reset with a null fallback. The remaining casts must match the converter
        // types, and level, bid, ask and mid are unboxed.
        setKey((String)read(changes, BelreZoRequest.KEY_FIELD, null));
        code = (String)read(changes, BelreZoRequest.CODE_FIELD, code);
        name = (String)read(changes, BelreZoRequest.NAME_FIELD, name);
        issuer = (String)read(changes, BelreZoRequest.ISSUER_FIELD, issuer);
        level = (Integer)read(changes, BelreZoRequest.LEVEL_FIELD, level);
        bid = (Double)read(changes, BelreZoRequest.BID_FIELD, bid);
        ask = (Double)read(changes, BelreZoRequest.ASK_FIELD, ask);
        mid = (Double)read(changes, BelreZoRequest.MID_FIELD, mid);
        note = (String)read(changes, BelreZoRequest.NOTE_FIELD, note);
        updated = (Date)read(changes, BelreZoRequest.UPDATED_FIELD, updated);
    }
}
