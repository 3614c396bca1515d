package fenralor;

import app.offline.SlotArray;
import app.resources.DataRecord;

/**
 * One "WCR" row: a currency, and whether the rate screens show it.
 */
public final class FenraLorRecord extends DataRecord {
    private String code;
    private String name;
    /**
     * Each read passes the current value as its fallback; flag starts false because its column is
     * optional.
     */
    private boolean flag = false;

    @Override
    public final String getKey() {
        // The code is the schema's key column, so rows are found by currency code.
        return code;
    }

    @Override
    public final void apply(SlotArray slots) {
        code = (String) readValue(slots, FenraLorSchema.codeKey, code);
        name = (String) readValue(slots, FenraLorSchema.nameKey, name);
        flag = (Boolean) readValue(slots, FenraLorSchema.flagKey, flag);
    }

    public final String getName() {
        return name;
    }

    /**
     * @return true when the currency is shown
     */
    public final boolean isFlag() {
        return flag;
    }
}
