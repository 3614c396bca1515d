/*
 * Holds a drawer mode plus an enabled flag, which the constructor sets to false.
 */
package app.config.map;

public final class MapDrawerSettings {
    
    DrawerMode mode;
    boolean enabled;

    public MapDrawerSettings(DrawerMode mode) {
        this.mode = mode;
        this.enabled = false;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final DrawerMode getMode() {
        return mode;
    }
}
