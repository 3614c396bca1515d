/*
 * List group coded "PWH" with ten slots whose rows are PaymentWalletRecord, keyed by idKey on slot
 * 0. Slots 0–3 and 6 are required; description, note, reference, direction and status may be
 * absent.
 */
package payment.wallet;

import app.screenregistry.FilterableList;

import app.offline.Action;

import converters.DateConverter;
import converters.EnumConverter;
import converters.StringConverter;
import converters.TypedConverter;

public final class PaymentWalletGroup extends FilterableList
{
    public static final StringConverter idKey = new StringConverter(0);
    public static final StringConverter sessionKey = new StringConverter(1);
    public static final StringConverter nameKey = new StringConverter(2);
    /**
     * limitKey uses a TypedConverter, and PaymentWalletRecord casts its value to LongBitSet, whose
     * bits back hasFlag.
     */
    public static final TypedConverter limitKey = new TypedConverter(3);
    public static final StringConverter descriptionKey = new StringConverter(4);
    public static final StringConverter noteKey = new StringConverter(5);
    public static final DateConverter dateKey = new DateConverter(6);
    public static final StringConverter referenceKey = new StringConverter(7);
    /**
     * Slot 8 is decoded into a PaymentDirection by the EnumConverter.
     */
    public static final EnumConverter directionKey = new EnumConverter(8, PaymentDirection.class);
    public static final StringConverter statusKey = new StringConverter(9);

    public PaymentWalletGroup()
    {
        super("PWH", 10, idKey);
        setRequiredBy(idKey, true);
        setRequiredBy(sessionKey, true);
        setRequiredBy(nameKey, true);
        setRequiredBy(limitKey, true);
        setRequiredBy(descriptionKey, false);
        setRequiredBy(noteKey, false);
        setRequiredBy(dateKey, true);
        setRequiredBy(referenceKey, false);
        setRequiredBy(directionKey, false);
        setRequiredBy(statusKey, false);
    }

    @Override
    protected final Action createRow()
    {
        return new PaymentWalletRecord();
    }
}
