package searchdata;

import app.offline.SlotArray;
import app.resources.DataRecord;

import codec.LongBitSet;

/**
 * Record for one "SRL" row: a found item, picked by its id.
 */
public final class ResultItem extends DataRecord {
    private String id;
    private String title;
    private String description;
    private LongBitSet flags;

    @Override
    public final String getKey() {
        // The key is the id column, which ResultList names as its key.
        return this.id;
    }

    @Override
    public final void apply(SlotArray slots) {
        this.id = (String) readValue(slots, ResultList.idKey, this.id);
        this.title = (String) readValue(slots, ResultList.titleKey, this.title);
        this.description = (String) readValue(slots, ResultList.descriptionKey, this.description);
        // The flags column is optional, so flags stay null when it is absent.
        this.flags = (LongBitSet) readValue(slots, ResultList.flagsKey, this.flags);
    }

    @Override
    public final boolean hasFlag(int flag) {
        // A row without flags reports every flag as unset.
        return (this.flags != null) && this.flags.getBit(flag);
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }
}
