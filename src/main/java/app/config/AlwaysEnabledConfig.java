/*
 * Start dialog config that always reports the start dialog as enabled.
 */
package app.config;

import app.config4.StartDialogConfig;

public final class AlwaysEnabledConfig extends StartDialogConfig {
    @Override
    public final boolean isStartDialogEnabled() {
        return true;
    }
}
