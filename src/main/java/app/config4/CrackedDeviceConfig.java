/*
 * Registers the cracked-device configuration under its public static name, and the check switch
 * always returns false.
 */
package app.config4;

public final class CrackedDeviceConfig extends ConfigBase {

    public static String crackedDeviceConfigName = "eu.pelravex.mobilebanking.system.configuration.CrackedDeviceConfig";

    public CrackedDeviceConfig() {
        super(crackedDeviceConfigName);
    }

    public static boolean isCrackedDeviceCheckEnabled() {
        return false;
    }
}
