/*
 * Describes query "TSI": twelve static converters, numbered 0 to 11 to match the count 12 passed
 * to the superclass, each typed for one DeviceState field. The constructor marks every column
 * required except expiresKey, and createRow supplies a new DeviceState for each row, which also
 * becomes DeviceState.getInstance().
 */
package app.device;

import app.offline.Action;
import app.offline.OfflineQuery;

import converters.DateConverter;
import converters.EnumConverter;
import converters.IntegerConverter;

public final class DeviceStateSchema extends OfflineQuery {

    /**
     * The numbers run 0 to 11 without gaps; a new column would take the next number along with a
     * larger count in the constructor.
     */
    public static final DateConverter startTimeKey = new DateConverter(0);
    public static final DateConverter endTimeKey = new DateConverter(1);
    public static final EnumConverter statusKey = new EnumConverter(2, ConnectionStatus.class);
    public static final IntegerConverter attemptCountKey = new IntegerConverter(3);
    public static final IntegerConverter maxAttemptsKey = new IntegerConverter(4);
    public static final IntegerConverter batchSizeKey = new IntegerConverter(5);
    public static final IntegerConverter timeoutKey = new IntegerConverter(6);
    public static final IntegerConverter flagsKey = new IntegerConverter(7);
    public static final EnumConverter modeKey = new EnumConverter(8, DeviceMode.class);
    public static final IntegerConverter expiresKey = new IntegerConverter(9);
    public static final IntegerConverter resultCodeKey = new IntegerConverter(10);

	public static final IntegerConverter errorCodeKey = new IntegerConverter(11);

    public DeviceStateSchema() {
        super("TSI", 12);
        setRequiredBy(startTimeKey, true);
        setRequiredBy(endTimeKey, true);
        setRequiredBy(statusKey, true);
        setRequiredBy(attemptCountKey, true);
        setRequiredBy(maxAttemptsKey, true);
        setRequiredBy(batchSizeKey, true);
        setRequiredBy(timeoutKey, true);
        setRequiredBy(flagsKey, true);
        setRequiredBy(modeKey, true);
        // The expiry column is optional; DeviceState.apply reads it with 0 as its third argument,
        // and an offset of 0 puts expiresAt exactly at the settings' last update.
        setRequiredBy(expiresKey, false);
        setRequiredBy(resultCodeKey, true);
        setRequiredBy(errorCodeKey, true);

    }

    @Override
    protected final Action createRow() {
        return new DeviceState();
    }
}
