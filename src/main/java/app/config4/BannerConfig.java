/*
 * Registers the banner configuration under its name, and the banner switch always returns false.
 */
package app.config4;

public class BannerConfig extends ConfigBase {

    public static boolean isBannerEnabled() {
        return false;
    }

    public BannerConfig() {
        super("eu.pelravex.mobilebanking.system.configuration.BannerConfig");
    }

}
