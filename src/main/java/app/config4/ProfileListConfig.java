/*
 * Registers the profile list configuration under its public static name, and the list switch
 * always returns false.
 */
package app.config4;

public final class ProfileListConfig extends ConfigBase {

    public static String profileListConfigName = "eu.pelravex.mobilebanking.system.configuration.eProfileListConfig";

    public static boolean isProfileListEnabled() {
        return false;
    }

    public ProfileListConfig() {
        super(profileListConfigName);
    }
}
