package forms;

import app.offline.SlotArray;
import app.resources.DataRecord;

/**
 * The one "SFS" row.
 */
public final class FormSettings extends DataRecord {
    private boolean locked = false;
    private boolean enabled = false;
    /**
     * priority stays 0 when the optional time column is absent, because each read passes the
     * current value as its fallback.
     */
    private int priority = 0;

    @Override
    public final void apply(SlotArray slots) {
        // locked comes from the auto-confirm column, enabled from the timer column and priority
        // from the time column.
        locked = (Boolean) readValue(slots, FormSettingsSchema.autoConfirmKey, locked);
        enabled = (Boolean) readValue(slots, FormSettingsSchema.timerKey, enabled);
        priority = (Integer) readValue(slots, FormSettingsSchema.timeKey, priority);
    }

    /**
     * @return true when the quote is accepted without asking once its time is up
     */
    public final boolean isLocked() {
        return locked;
    }

    /**
     * @return true when the window counts down to the automatic submit
     */
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * @return length of the countdown, in ticks
     */
    public final int getPriority() {
        return priority;
    }
}
