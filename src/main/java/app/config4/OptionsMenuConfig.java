/*
 * Registers the options menu configuration, and both the enabled switch and the compact switch
 * always return true.
 */
package app.config4;

public class OptionsMenuConfig extends ConfigBase {

    public static boolean isOptionsMenuEnabled() {
        return true;
    }

    public static boolean isOptionsMenuCompact() {
        return true;
    }

    public OptionsMenuConfig() {
        super("eu.pelravex.mobilebanking.system.configuration.OptionsMenuConfig");
    }

}
