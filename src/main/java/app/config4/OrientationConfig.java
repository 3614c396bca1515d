/*
 * Registers the orientation configuration under its name and adds no settings.
 */
package app.config4;

public final class OrientationConfig extends ConfigBase {

    public OrientationConfig() {
        super("eu.pelravex.mobilebanking.system.configuration.OrienatationConfig");
    }
}
