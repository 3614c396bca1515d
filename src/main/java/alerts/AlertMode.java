/*
 * Lists the four alert states that AlertSettingsSection's mode converter decodes from slot 0.
 */
package alerts;

public enum AlertMode {
    ON,
    ON_OTHER_PROFILE,
    OFF,
    SHOW_MESSAGE;
}
