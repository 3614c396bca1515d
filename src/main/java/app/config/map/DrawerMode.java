/*
 * The ways a map screen can present its drawer.
 */
package app.config.map;

public enum DrawerMode {
    SLIDING_DRAWER,
    NEW_WINDOW,
    NONE
}
