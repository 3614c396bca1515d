/*
 * Choice between going to activation or to the start menu; EAccessConfig stores GO_TO_ACTIVATION
 * by default.
 */
package app.config4;

public enum ActivationTarget {
    GO_TO_ACTIVATION,
    GO_TO_START_MENU,
}
