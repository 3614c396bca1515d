/*
 * Spinner config that always reports itself as editable.
 */
package app.config;

import app.config.spinner.SpinnerConfig;

public final class EnabledByDefault extends SpinnerConfig {
    @Override
    public final boolean isEditable() {
        return true;
    }
}
