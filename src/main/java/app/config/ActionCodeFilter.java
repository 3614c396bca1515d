/*
 * Search config that turns search off in general but allows it for a fixed set of window ids.
 */
package app.config;

import app.config4.SearchConfig;
import menu.WindowDescription;

public final class ActionCodeFilter extends SearchConfig {
    @Override
    public final boolean isSearchEnabled() {
        return false;
    }

    @Override
    public final boolean isSearchAllowed(WindowDescription windowDescription) {
        boolean result = false;
        // Allowed ids are -5, 7, 11, 28, 54, 149, 178 and 217, and any other id gives false. Six
        // of them are also ids registered in ScreenRegistry.
        switch (windowDescription.getWindowId()) {
            case -5:
            case 7:
            case 11:
            case 28:
            case 54:
            case 149:
            case 178:
            case 217:
                result = true;
                break;
            default:
                break;
        }
        return result;
    }
}
