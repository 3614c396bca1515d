/*
 * Registers the splash configuration under its name, and the splash switch always returns false.
 */
package app.config4;

public class SplashConfig extends ConfigBase {

    public static boolean isSplashEnabled() {
        return false;
    }

    public SplashConfig() {
        super("eu.pelravex.mobilebanking.system.configuration.SplashConfig");
    }
}
