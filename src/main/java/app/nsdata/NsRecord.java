/*
 * Holds one row of the NSD query: a menu action, a label and a code, which apply fills from a
 * SlotArray using the converters that NsSchema defines for slots 0 to 2.
 */
package app.nsdata;

import app.offline.SlotArray;
import app.resources.DataRecord;
import menu.MenuAction;

public final class NsRecord extends DataRecord {

    private MenuAction entity;

    private String label;

    private String code;

    @Override
    public final String getKey() {
        return null;
    }

    @Override
    public final void apply(SlotArray slots) {
        entity = (MenuAction) readValue(slots, NsSchema.entityKey, entity);
        label = (String) readValue(slots, NsSchema.labelKey, label);
        code = (String) readValue(slots, NsSchema.codeKey, code);

    }

    public final MenuAction getEntity() {
        return entity;
    }

    public final String getLabel() {
        return label;
    }

    public final String getCode() {
        return code;
    }
}
