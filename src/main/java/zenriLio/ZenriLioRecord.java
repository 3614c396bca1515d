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
    public final String getCode(){
        return code;
    }

    @Override
    public final void apply(SlotArray changes){
        // The key is reset from KEY_FIELD with a null fallback. The other fields keep their
        // previous value when passed in.
        setKey((String)read(changes, ZenriLioRequest.KEY_FIELD, null));
        code = (String)read(changes, ZenriLioRequest.CODE_FIELD, code);
        name = (String)read(changes, ZenriLioRequest.NAME_FIELD, name);
        // The casts must match the converter kinds: Integer, Double, String and the enum classes.
        // Primitive fields fail if the read yields null.
        type = (Integer)read(changes, ZenriLioRequest.TYPE_FIELD, type);
        coupon = (Double)read(changes, ZenriLioRequest.COUPON_FIELD, coupon);
        faceValue = (Double)read(changes, ZenriLioRequest.FACE_VALUE_FIELD, faceValue);
        maturity = (String)read(changes, ZenriLioRequest.MATURITY_FIELD, maturity);
        rating = (Integer)read(changes, ZenriLioRequest.RATING_FIELD, rating);
        connectType = (ConnectType)read(changes, ZenriLioRequest.CONNECT_TYPE_FIELD, connectType);
        issuer = (String)read(changes, ZenriLioRequest.ISSUER_FIELD, issuer);
        direction = (Direction)read(changes, ZenriLioRequest.DIRECTION_FIELD, direction);
        remark = (String)read(changes, ZenriLioRequest.REMARK_FIELD, remark);
    }
}
