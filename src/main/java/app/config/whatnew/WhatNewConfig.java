/*
 * What's-new configuration registered under its public config name. It reports the feature as
 * enabled.
 */
package app.config.whatnew;

import app.config4.ConfigBase;

public final class WhatNewConfig extends ConfigBase {
    public static String configName = "eu.pelravex.mobilebanking.system.configuration.whatnew.WhatNewConfig";

    public WhatNewConfig() {
        super(configName);
    }
    
    public static boolean isWhatNewEnabled() {
        return true;
    }
}
