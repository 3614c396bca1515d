/*
 * Registers the refresh configuration under its name and adds no settings.
 */
package app.config4;

public final class RefreshConfig extends ConfigBase {

    public RefreshConfig() {
        super("eu.pelravex.mobilebanking.system.configuration.RefreshConfig");
    }

}
