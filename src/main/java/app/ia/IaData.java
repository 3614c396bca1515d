package app.ia;

import app.offline.SlotArray;
import app.resources.DataRecord;

import codec.LongBitSet;

/**
 * Record for one "IAC" row: an investment account.
 */
public final class IaData extends DataRecord {
    private String name;
    private String title;
    private String note;
    private String reference;
    /**
     * False until a row sets it, so a row without the active column counts as inactive.
     */
    private boolean active = false;
    private LongBitSet flags;

    @Override
    public final String getKey() {
        return this.name;
    }

    @Override
    public final void apply(SlotArray slots) {
        this.name = (String) readValue(slots, IacList.nameKey, this.name);
        this.title = (String) readValue(slots, IacList.titleKey, this.title);
        this.note = (String) readValue(slots, IacList.noteKey, this.note);
        this.reference = (String) readValue(slots, IacList.referenceKey, this.reference);
        // The cast unboxes the Boolean; the current value is the fallback when the column is
        // absent.
        this.active = (Boolean) readValue(slots, IacList.activeKey, this.active);
        this.flags = (LongBitSet) readValue(slots, IacList.flagsKey, this.flags);
    }

    @Override
    public final boolean hasFlag(int flag) {
        // Without a flags column, every flag reads as unset.
        return (this.flags != null) && this.flags.getBit(flag);
    }

    public final String getName() {
        return this.name;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * @return owner of the account
     */
    public final String getNote() {
        return this.note;
    }

    public final String getReference() {
        return this.reference;
    }

    public final boolean isActive() {
        return this.active;
    }
}
