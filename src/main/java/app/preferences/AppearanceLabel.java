/*
 * Resolves the appearance title from AppearanceSettingsConfig into a style resource id.
 */
package app.preferences;

import app.config.appearance.AppearanceSettingsConfig;

import app.util.ResourceHelper;

import services.ServiceLocator;

public final class AppearanceLabel {

    /**
     * The settings object is obtained through ServiceLocator.createService when the label is
     * constructed.
     */
    private AppearanceSettingsConfig appearanceSettings;

    public AppearanceLabel() {
        appearanceSettings = ServiceLocator.createService(AppearanceSettingsConfig.class);
    }

    public final int getAppearanceLabel() {
        String appearance = appearanceSettings.getDefaultTitle();
        PreferencesStore.getInstance().getPreferences();
        appearanceSettings.isAppearanceChangeEnabled();
        // The title string is passed to ResourceHelper.getStyleId, and that result is returned
        // directly.
        return ResourceHelper.getStyleId(appearance);
    }
}
