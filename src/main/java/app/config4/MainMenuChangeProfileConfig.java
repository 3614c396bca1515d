/*
 * Registers the main menu change-profile configuration. Both switches are fixed in code: change
 * profile is always enabled and never forced.
 */
package app.config4;

public class MainMenuChangeProfileConfig extends ConfigBase {

    public static boolean isChangeProfileEnabled() {
        return true;
    }

    public static boolean isChangeProfileForced() {
        return false;
    }

    public MainMenuChangeProfileConfig() {
        super("eu.pelravex.mobilebanking.system.configuration;.eMainMenuChangeProfileConfig");
    }
}
