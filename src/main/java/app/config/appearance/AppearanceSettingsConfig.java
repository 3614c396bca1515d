/*
 * Appearance-change configuration registered under its config name. Its static methods report
 * appearance change as disabled and supply the default title that AppearanceLabel turns into a
 * style.
 */
package app.config.appearance;

import app.config4.ConfigBase;

public class AppearanceSettingsConfig extends ConfigBase {
    
    public static String configName = "eu.pelravex.mobilebanking.system.configuration.settings.SettingsChangeAppearanceConfig";

    public AppearanceSettingsConfig() {
        super(configName);
    }
    
    public static boolean isAppearanceChangeEnabled() {
        return false;
    }
    
    public static String getDefaultTitle() {
        return "";
    }
}
