/*
 * Settings screen config whose feature list holds only the language change item.
 */
package app.config;

import app.config4.FeatureItem;
import app.config4.SettingsActivityConfig;

public final class LanguageChangeConfig extends SettingsActivityConfig {
    public LanguageChangeConfig() {
        createList(FeatureItem.class).add(FeatureItem.CHANGE_LANGUAGE);
    }
}
