/*
 * Fills a PackageKey from a PKG row. Because this class extends PackageKey and not DataRecord, it
 * calls DataRecord's static readValue.
 */
package app.portfolio2;

import app.resources.DataRecord;

import app.offline.Action;
import app.offline.PackageKey;
import app.offline.SlotArray;

public final class PackageRecord extends PackageKey implements Action {
    private String code;

    @Override
    public final void apply(SlotArray slots) {
        this.code = (String) DataRecord.readValue(slots, PackageDescriptor.codeKey, this.code);
        this.name = (String) DataRecord.readValue(slots, PackageDescriptor.nameKey, this.name);
        // The slot-2 description column is stored in the inherited version field; the name field
        // is inherited as well.
        this.version = (String) DataRecord.readValue(slots, PackageDescriptor.descriptionKey, this.version);
    }

    @Override
    public final String getKey() {
        return this.code;
    }
}
