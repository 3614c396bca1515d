/*
 * Profile configuration registered under its config name. isProfileEnabled reports false.
 */
package app.config.profile;

import app.config4.ConfigBase;

public class ProfileConfig extends ConfigBase {

    public ProfileConfig() {
        super("eu.pelravex.mobilebanking.system.configuration.eActivityConfig.ProfileConfig");
    }
    
    public static boolean isProfileEnabled() {
        return false;
    }
    
}
