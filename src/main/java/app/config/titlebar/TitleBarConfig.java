/*
 * Title bar configuration that only registers itself under its config name.
 */
package app.config.titlebar;

import app.config4.ConfigBase;

public final class TitleBarConfig extends ConfigBase {
    
    public TitleBarConfig() {
        super("eu.pelravex.mobilebanking.system.configuration.titlebar.eTitleBarConfig");
    }
}
