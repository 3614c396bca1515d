/*
 * Holds one backup row as a code and a value, both read as strings from a SlotArray with
 * BackupSettingsSection's converters. The code serves as the row key.
 */
package backup;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class BackupSettings extends DataRecord {
    private String code;
    private String value;

    public final String getValue() {return this.value;}

    @Override
    public final String getKey() {
        return this.code;
    }

    @Override
    public final void apply(SlotArray slotArray) {
         this.code = (String)this.readValue(slotArray, BackupSettingsSection.code, this.code);
         this.value = (String)this.readValue(slotArray, BackupSettingsSection.value, this.value);
    }
}
