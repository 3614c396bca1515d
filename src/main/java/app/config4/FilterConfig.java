/*
 * Registers the filter configuration under its name, and the filter switch always returns false.
 */
package app.config4;

public class FilterConfig extends ConfigBase {
    public static boolean isFilterEnabled() {
        return false;
    }

    public FilterConfig() {
        super("eu.pelravex.mobilebanking.system.configuration.FilterConfig");
    }

}
