/*
 * Registers the search configuration. Search reports itself as enabled, yet isSearchAllowed
 * refuses every window.
 */
package app.config4;

import menu.WindowDescription;

public class SearchConfig extends ConfigBase {

    public boolean isSearchEnabled() {
        return true;
    }

    /**
     * Ignores the description and returns false for every window.
     */
    public boolean isSearchAllowed(final WindowDescription description) {
        return false;
    }

    public static String searchConfigName = "eu.pelravex.mobilebanking.system.configuration.SearchConfig";

    public SearchConfig() {
        super(searchConfigName);
    }

}
