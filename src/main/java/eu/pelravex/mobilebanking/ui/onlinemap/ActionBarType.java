/*
 * Names the action bar variants a settings object can select.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

public enum ActionBarType {
    ACTION_BAR,
    ELD_ACTION_BAR,
    CUSTOM_BAR
}
