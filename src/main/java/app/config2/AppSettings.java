/*
 * Singleton record filled from the four SecurityGroup columns, three parsed into Capabilities bit
 * sets and one kept as text; SecurityGroup.createRow hands out this same instance, so each apply
 * overwrites the values read before.
 */
package app.config2;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class AppSettings extends DataRecord {

    private static AppSettings instance = new AppSettings();

    private Capabilities createdDate;

    private Capabilities pinCapabilities;

    private Capabilities tokenCapabilities;

    private String selectedScreen;

    private AppSettings() {
    }

    public static AppSettings getSettingsValue() {
        return instance;
    }

    @Override
    public final String getKey() {
        return null;
    }

    @Override
    public final void apply(SlotArray slots) {
        // Each Capabilities is rebuilt on every apply; a null or empty column leaves its bit array
        // unset, and hasCapability on it then throws.
        createdDate = new Capabilities((String) slots.getByKey(SecurityGroup.SECURITY_KEY));
        pinCapabilities = new Capabilities((String) slots.getByKey(SecurityGroup.SECURITY_TYPE));
        tokenCapabilities = new Capabilities((String) slots.getByKey(SecurityGroup.SECURITY_LEVEL));
        selectedScreen = (String) readValue(slots, SecurityGroup.SECURITY_ENABLED, selectedScreen);
    }

    public final Capabilities getTokenCapabilities() {
        return createdDate;
    }

    public final Capabilities getPinCapabilities() {
        return pinCapabilities;
    }

    public final Capabilities getSelectedScreen() {
        return tokenCapabilities;
    }

}
