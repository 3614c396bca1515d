/*
 * One settings row holding a SettingType and a LongBitSet read through SettingsDescriptor's
 * converters; it has no key.
 */
package app.transfer2;

import app.offline.SlotArray;
import app.resources.DataRecord;
import codec.LongBitSet;

public final class TransferSettings extends DataRecord {

    private SettingType type;
    private LongBitSet detail = null;

    @Override
    public final String getKey() {
        return null;
    }

    @Override
    public final void apply(SlotArray slots) {
        type = (SettingType) readValue(slots, SettingsDescriptor.typeKey, type);
        // detail starts as null and its column is optional. The cast requires the flag converter
        // to yield a LongBitSet or null.
        detail = (LongBitSet) readValue(slots, SettingsDescriptor.flagKey, detail);
    }

}
