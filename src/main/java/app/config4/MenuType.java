/*
 * Lists two menu kinds, static and dynamic, with no behaviour attached.
 */
package app.config4;

public enum MenuType {
    eStaticMenu, eDynamicMenu
}
