/*
 * Holds one ProcessSchema row: an id string used as the key, a ProcessState, and the time of the
 * last apply.
 */
package app.process;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class ProcessRecord extends DataRecord {
    private static ProcessRecord instance;
    private String status;
    private ProcessState state;
    private long updatedAt = 0;

    /**
     * Each construction stores this object in the static instance field and replaces the one
     * stored before.
     */
    public ProcessRecord() {
        ProcessRecord processRecord;
        processRecord = this;
        instance = processRecord;
    }

    @Override
    public final String getKey() {
        return this.status;
    }

    @Override
    public final void apply(SlotArray slots) {
        this.status = (String) readValue(slots, ProcessSchema.ID_KEY, this.status);
        this.state = (ProcessState) readValue(slots, ProcessSchema.STATE_KEY, this.state);
        // Stamped with the wall-clock time in milliseconds on every apply, whether or not any slot
        // changed.
        this.updatedAt = System.currentTimeMillis();
    }

    public final long getUpdatedAt() {
        return this.updatedAt;
    }

    public final boolean isOpen() {
        boolean isOpen;
        // Only BREAKED and FINISHED count as closed, so any other state, including null before
        // apply, is open.
        if (this.state == ProcessState.BREAKED || this.state == ProcessState.FINISHED) {
            isOpen = false;
        } else {
            isOpen = true;
        }
        return isOpen;
    }

    public final ProcessState getState() {
        return this.state;
    }
}
