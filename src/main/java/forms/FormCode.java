package forms;

import app.offline.SlotArray;
import app.resources.DataRecord;

/**
 * The one "SFC" row.
 */
public final class FormCode extends DataRecord {
    /**
     * code holds the validity column in seconds, 0 until read; label holds the optional message
     * column.
     */
    private int code = 0;
    private String label;

    @Override
    public final void apply(SlotArray slots) {
        // Each read passes the current value as its fallback.
        code = (Integer) readValue(slots, FormCodeSchema.validityKey, code);
        label = (String) readValue(slots, FormCodeSchema.messageKey, label);
    }

    /**
     * @return seconds the quote stays valid
     */
    public final int getCode() {
        return code;
    }

    /**
     * @return question asked when the quote expires unaccepted; empty closes the window
     */
    public final String getLabel() {
        return label;
    }
}
