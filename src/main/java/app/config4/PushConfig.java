/*
 * Registers the push configuration under its static name, and the push switch always returns true.
 */
package app.config4;

public class PushConfig extends ConfigBase {

    public static boolean isPushEnabled() {
        return true;
    }

    public static String pushConfigName = "eu.pelravex.mobilebanking.system.configuration.PushConfig";

    public PushConfig() {
        super(pushConfigName);
    }
}
