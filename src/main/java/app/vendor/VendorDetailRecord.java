/*
 * Holds one VDD row: the name, which getKey also returns, and the value from the slot-1
 * value-object converter, cast to ChecksummedBytes.
 */
package app.vendor;

import app.resources.DataRecord;

import app.offline.SlotArray;
import codec.ChecksummedBytes;

public final class VendorDetailRecord extends DataRecord {
    private ChecksummedBytes account;
    private String name;

    @Override
    public final void apply(SlotArray slots) {
        this.name = (String) readValue(slots, VendorDetailDescriptor.nameKey, this.name);
        this.account = (ChecksummedBytes) readValue(slots, VendorDetailDescriptor.accountKey, this.account);
    }

    @Override
    public final String getKey() {
        return this.name;
    }

    public final ChecksummedBytes getAccount() {
        return this.account;
    }

    public final String getName() {
        return this.name;
    }

}
