/*
 * An offline query named "FTS" with two columns: a required SettingType and an optional value read
 * by a TypedConverter. It produces TransferSettings rows.
 */
package app.transfer2;

import app.offline.Action;
import app.offline.OfflineQuery;
import converters.EnumConverter;
import converters.TypedConverter;

public final class SettingsDescriptor extends OfflineQuery {

    public static final EnumConverter typeKey = new EnumConverter(0, SettingType.class);
    /**
     * TransferSettings casts the value this converter yields to LongBitSet.
     */
    public static final TypedConverter flagKey = new TypedConverter(1);

    public SettingsDescriptor() {
        super("FTS", 2);
        setRequiredBy(typeKey, true);
        setRequiredBy(flagKey, false);
    }

    @Override
    protected final Action createRow() {
        return new TransferSettings();
    }

}
