/*
 * Map screen configuration registered under its config name, with fixed answers. The screen is not
 * fullscreen, and search, zoom, route and traffic are all reported as off. The drawer defaults to
 * sliding mode and the action bar to ACTION_BAR.
 */
package app.config.map;

import app.config4.ConfigBase;

import eu.pelravex.mobilebanking.ui.onlinemap.ActionBarType;

public class MapActivityConfig extends ConfigBase {
    
    public static String configName = "eu.pelravex.mobilebanking.system.configuration.MapActivityConfig";

    public static boolean isFullscreen() {
        return false;
    }
    
    /**
     * The sliding mode is set here, but MapDrawerSettings starts with enabled false.
     */
    protected MapDrawerSettings drawer = new MapDrawerSettings(DrawerMode.SLIDING_DRAWER);
    protected ActionBarType actionBar = ActionBarType.ACTION_BAR;

    public final MapDrawerSettings getDrawer() {
        return drawer;
    }

    public final ActionBarType getActionBar() {
        return actionBar;
    }

    public static boolean isSearchEnabled() {
        return false;
    }

    public boolean isZoomEnabled() {
        return false;
    }

    public static boolean isRouteEnabled() {
        return false;
    }

    public boolean isTrafficVisible() {
        return false;
    }

    public MapActivityConfig() {
        super(configName);
    }
}
