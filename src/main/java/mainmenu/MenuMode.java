/*
 * Three states of the sliding menu, chosen by MainMenuPage.resolveMenuMode.
 */
package mainmenu;

public enum MenuMode {
    DISABLED, 
    ENABLED_OFFLINE, 
    ENABLED_ONLINE;
}
