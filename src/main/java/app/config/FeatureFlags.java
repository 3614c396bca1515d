/*
 * Map activity config with both zoom and traffic display turned on.
 */
package app.config;

import app.config.map.MapActivityConfig;

public final class FeatureFlags extends MapActivityConfig {
    @Override
    public final boolean isZoomEnabled() {
        return true;
    }

    @Override
    public final boolean isTrafficVisible() {
        return true;
    }
}
