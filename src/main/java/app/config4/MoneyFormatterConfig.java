/*
 * Registers the money formatter configuration, and the default locale is the JVM's current
 * default, read on each call.
 */
package app.config4;

import java.util.Locale;

public class MoneyFormatterConfig extends ConfigBase {

    public static Locale getDefaultLocale() {
        return Locale.getDefault();
    }

    public MoneyFormatterConfig() {
        super("eu.pelravex.mobilebanking.system.configuration.MoneyFormatterConfig");
    }

}
