/*
 * Registers the settings configuration under its static name, with settings fixed as disabled,
 * visible and unlocked.
 */
package app.config4;

public class SettingsActivityConfig extends ConfigBase {

    public static boolean isSettingsEnabled() {
        return false;
    }

    public static boolean isSettingsVisible() {
        return true;
    }

    public static boolean isSettingsLocked() {
        return false;
    }

    public SettingsActivityConfig() {
        // Reads the static field, which is set when the class loads and so is ready before any
        // instance is built.
        super(settingsActivityConfigName);
    }

    public static String settingsActivityConfigName = "eu.pelravex.mobilebanking.system.configuration.eSettingsActivityConfig";
}
