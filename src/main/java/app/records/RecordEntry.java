/*
 * Holds one profile row from RecordTable. apply reads columns 0 to 7 into typed fields, and getKey
 * returns the column 0 label. isActive exposes the column 6 boolean that
 * RecordTable.findActiveRecord checks, and hasFlag tests bits of the column 7 bit set.
 */
package app.records;

import app.resources.DataRecord;

import app.offline.SlotArray;

import codec.LongBitSet;

/// Profile Item ///

public final class RecordEntry extends DataRecord {

    public  String  label;
    private String  code;
    private String  description;
    private String  name;
    private String  note;
    private boolean active;
    private LongBitSet flags;

    // Properties
    @Override
    public final String getKey() {
        return label;
    }

    /// Methods

    // Load Data
    @Override
    public final void apply(SlotArray data) {
        // setKey runs first with column 1's raw value. label then comes from column 0, and because
        // getKey returns label, lookups through getKey match column 0.
        setKey((String)      data.getByKey( RecordTable.tagOne));
        label       = (String) readValue(data, RecordTable.tagZero, label);
        code        = (String) readValue(data, RecordTable.tagTwo, code);
        description = (String) readValue(data, RecordTable.tagTree, description);
        name        = (String) readValue(data, RecordTable.tagFour, name);
        note        = (String) readValue(data, RecordTable.tagFive, note);
        // active is a primitive boolean, so readValue must yield a non-null Boolean here.
        active      = (Boolean)readValue(data, RecordTable.tagSix,  active);
        flags       = (LongBitSet)readValue(data, RecordTable.tagSeven, flags);
    }

    public final String getName() {
        return name;
    }

    public final String getDescription() {
        return description;
    }

    public final String getCode() {
        return code;
    }

    public final String getNote() {
        return note;
    }

    public final boolean isActive() {
        return active;
    }

    /**
     * Flag 0 marks a profile the customer may use in the app.
     */
    @Override
    public final boolean hasFlag(int flag) {
        return (flags != null) && flags.getBit(flag);
    }
}
