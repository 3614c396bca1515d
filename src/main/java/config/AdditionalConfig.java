package config;

import app.config4.ConfigBase;

/**
 * Registry slot for additional settings; a bank's application may register a subclass under the
 * same key to add its own values. All behaviour comes from ConfigBase.
 */
public class AdditionalConfig extends ConfigBase {

    /**
     * Not final, so instances created after reassigning it pass the new name to ConfigBase.
     */
    public static String configName = "eu.pelravex.mobilebanking.system.configuration.AdditionalConfig";

    public AdditionalConfig() {
        super(configName);
    }
}
