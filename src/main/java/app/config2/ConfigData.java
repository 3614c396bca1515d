/*
 * Singleton record for an AVI row: apply copies the five AVI columns into public fields, getKey
 * returns the first column, and AccountGroup reads it as the active account.
 */
package app.config2;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class ConfigData extends DataRecord {

    public static ConfigData getInstance() {
        return instance;
    }

    /**
     * The private constructor also assigns instance, so both assignments hold the one object made
     * here.
     */
    private static ConfigData instance = new ConfigData();

    public String title;

    public String subtitle;

    public String version;

    public String flag;

    public String name;

    private ConfigData() {
        instance = this;
    }

    @Override
    public final String getKey() {
        return name;
    }

    @Override
    public final void apply(SlotArray slots) {
        name = (String) readValue(slots, AviParams.AVI_KEY, name);
        title = (String) readValue(slots, AviParams.AVI_SKIP, title);
        flag = (String) readValue(slots, AviParams.AVI_ENABLED, flag);
        version = (String) readValue(slots, AviParams.AVI_VISIBLE, version);
        subtitle = (String) readValue(slots, AviParams.AVI_LIMIT, subtitle);
    }

    public final String getVersion() {
        return version;
    }

    public final boolean isFlagOff() {
        // True only for the text "0", in any case; a flag still null because no apply set it
        // throws NullPointerException.
        return flag.equalsIgnoreCase("0");
    }

    public final String getTitle() {
        return title;
    }

}
