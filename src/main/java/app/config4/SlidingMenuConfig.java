/*
 * Registers the sliding menu configuration, with the menu fixed as enabled, unlocked and animated.
 */
package app.config4;

import markers.DefaultMarker;
import markers.Marker;

public class SlidingMenuConfig extends ConfigBase {

    public static boolean isSlidingMenuEnabled() {
        return true;
    }

    public static boolean isSlidingMenuLocked() {
        return false;
    }

    /**
     * Returns a new DefaultMarker on every call, and nothing is cached.
     */
    public static Marker createSlidingMenu() {
        return new DefaultMarker();
    }

    public static boolean isSlidingMenuAnimated() {
        return true;
    }

    public SlidingMenuConfig() {
        super("eu.pelravex.mobilebanking.system.configuration.SlidingMenuConfig");
    }
}
