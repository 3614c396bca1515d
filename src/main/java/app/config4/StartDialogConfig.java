/*
 * Registers the start dialog configuration, and its instance-level dialog switch always returns
 * false.
 */
package app.config4;

public class StartDialogConfig extends ConfigBase {

    public boolean isStartDialogEnabled() {
        return false;
    }

    public StartDialogConfig() {
        super("eu.pelravex.mobilebanking.system.configuration.StartDialogConfig");
    }
}
