/*
 * Describes the "BAI" list of twelve bond slots, mixing string, integer, double and enum
 * converters, and creates a ZenriLioRecord per row. ZenriLioRecord.apply shares these static
 * converters, reading each one by its slot index and casting its result, so a converter's type and
 * the matching cast there must change together.
 */
package zenriLio;

import app.offline.Action;
import app.screenregistry.FilterableList;
import converters.DoubleConverter;
import converters.EnumConverter;
import converters.IntegerConverter;
import converters.StringConverter;
import draneNex.ConnectType;
import draneNex.Direction;

public final class ZenriLioRequest extends FilterableList {
    /**
     * Indices 0 to 11 are contiguous, and KEY_FIELD sits at 1, the same position it has in the
     * BelreZo and SelleBex requests.
     */
    public static final StringConverter CODE_FIELD = new StringConverter(0);
    public static final StringConverter KEY_FIELD = new StringConverter(1);
    public static final StringConverter NAME_FIELD = new StringConverter(2);
    public static final IntegerConverter TYPE_FIELD = new IntegerConverter(3);
    public static final DoubleConverter COUPON_FIELD = new DoubleConverter(4);
    public static final DoubleConverter FACE_VALUE_FIELD = new DoubleConverter(5);
    public static final StringConverter MATURITY_FIELD = new StringConverter(6);
    public static final IntegerConverter RATING_FIELD = new IntegerConverter(7);
    /**
     * Each enum slot passes its enum class, ConnectType or Direction from draneNex.
     */
    public static final EnumConverter CONNECT_TYPE_FIELD = new EnumConverter(8, ConnectType.class);
    public static final StringConverter ISSUER_FIELD = new StringConverter(9);
    public static final EnumConverter DIRECTION_FIELD = new EnumConverter(10, Direction.class);
    public static final StringConverter REMARK_FIELD = new StringConverter(11);

    public ZenriLioRequest(){
        // Twelve slots keyed by CODE_FIELD. The boolean on setRequiredBy is set per field here and is
        // true for code, key, name, connect type, issuer and direction.
        super("BAI", 12, CODE_FIELD);
        setRequiredBy(CODE_FIELD, true);
        setRequiredBy(KEY_FIELD, true);
        setRequiredBy(NAME_FIELD, true);
        setRequiredBy(TYPE_FIELD, false);
        setRequiredBy(COUPON_FIELD, false);
        setRequiredBy(FACE_VALUE_FIELD, false);
        setRequiredBy(MATURITY_FIELD, false);
        setRequiredBy(RATING_FIELD, false);
        setRequiredBy(CONNECT_TYPE_FIELD, true);
        setRequiredBy(ISSUER_FIELD, true);
        setRequiredBy(DIRECTION_FIELD, true);
        setRequiredBy(REMARK_FIELD, false);
    }

    @Override
    protected final Action createRow(){
        // Returns a new ZenriLioRecord whose fields start at Java defaults: null, 0 or 0.0.
        return new ZenriLioRecord();
    }
}
