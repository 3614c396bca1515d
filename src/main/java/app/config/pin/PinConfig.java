/*
 * PIN configuration registered under its config name. It reports the PIN as enabled, with a
 * minimum length of 6 and a maximum length of 10.
 */
package app.config.pin;

import app.config4.ConfigBase;

public final class PinConfig extends ConfigBase{
    
    public static String configName = "eu.pelravex.mobilebanking.system.configuration.pin.PinConfig";
    
    public static boolean isPinEnabled() {
        return true;
    }
    
    public static int getMinLength() {
        return 6;
    }
    
    public static int getMaxLength() {
        return 10;
    }

    public PinConfig() {
        super(configName);
    }
}
