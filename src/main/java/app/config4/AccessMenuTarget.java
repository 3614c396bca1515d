/*
 * Choice between going to the login screen or to the start menu.
 */
package app.config4;

public enum AccessMenuTarget {
	GO_TO_LOGIN,
	GO_TO_START_MENU,
}
