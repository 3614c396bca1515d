/*
 * Holds one ZenriLio bond row. apply reads twelve slots from a SlotArray through the converters of
 * ZenriLioRequest, sending the key slot to setKey and the rest into fields, while getKey returns
 * code.
 */
package zenriLio;

import app.offline.SlotArray;
import app.resources.DataRecord;
import draneNex.ConnectType;
import draneNex.Direction;

public final class ZenriLioRecord extends DataRecord {
    private String code;
    private String name;
    private int type;
    private double coupon;
    private double faceValue;
    private String maturity;
    private int rating;
    private ConnectType connectType;
    private String issuer;
    private Direction direction;
    private String remark;

    @Override
    public final String getKey(){
        return code;
    }

    @Override
    public final void apply(SlotArray changes){
        // Null is the third argument for the key slot, while every other read passes the field's
        // current value.
        setKey((String)readValue(changes, ZenriLioRequest.KEY_FIELD, null));
        code = (String)readValue(changes, ZenriLioRequest.CODE_FIELD, code);
        name = (String)readValue(changes, ZenriLioRequest.NAME_FIELD, name);
        // For the int and double fields, a null result throws NullPointerException when unboxed,
        // and every cast must match its converter type.
        type = (Integer)readValue(changes, ZenriLioRequest.TYPE_FIELD, type);
        coupon = (Double)readValue(changes, ZenriLioRequest.COUPON_FIELD, coupon);
        faceValue = (Double)readValue(changes, ZenriLioRequest.FACE_VALUE_FIELD, faceValue);
        maturity = (String)readValue(changes, ZenriLioRequest.MATURITY_FIELD, maturity);
        rating = (Integer)readValue(changes, ZenriLioRequest.RATING_FIELD, rating);
        // These enum casts depend on CONNECT_TYPE_FIELD and DIRECTION_FIELD being built with
        // ConnectType.class and Direction.class.
        connectType = (ConnectType)readValue(changes, ZenriLioRequest.CONNECT_TYPE_FIELD, connectType);
        issuer = (String)readValue(changes, ZenriLioRequest.ISSUER_FIELD, issuer);
        direction = (Direction)readValue(changes, ZenriLioRequest.DIRECTION_FIELD, direction);
        remark = (String)readValue(changes, ZenriLioRequest.REMARK_FIELD, remark);
    }
}
