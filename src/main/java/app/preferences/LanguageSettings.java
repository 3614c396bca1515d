/*
 * Reads and writes the chosen language code under a single preference key in PreferencesStore.
 * Defaults come from the language configuration held in the APP_CONFIG_SERVICE registry.
 */
package app.preferences;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import app.language.LanguageSettingConfig;

import app.config4.ConfigRegistry;

import app.resources.StringIds;

import app.util.ResourceHelper;

import services.ServiceMap;

public final class LanguageSettings {

    public static String getLanguageCode() {
        LanguageSettingConfig config = (LanguageSettingConfig) ((ConfigRegistry) ServiceMap.lookup("APP_CONFIG_SERVICE")).get("eu.pelravex.mobilebanking.system.configuration.language.eLanguageSettingConfig");
        SharedPreferences prefs = PreferencesStore.getInstance().getPreferences();
        // There are three cases. When the config exists and a code is stored, the stored code
        // wins. With nothing stored and translation enabled, the result is null. Otherwise the
        // stored code is returned, or the IDS_LANG_CODE string if none is stored. A null config
        // always takes the last branch.
        if (config != null && prefs.contains("asdnasmdnqqweosdnskawhhqweoidshj")) {
            return prefs.getString("asdnasmdnqqweosdnskawhhqweoidshj", config.getDefaultLanguage());
        } else if (config != null && config.isTranslationEnabled()) {
            return prefs.getString("asdnasmdnqqweosdnskawhhqweoidshj", null);
        } else {
            return prefs.getString("asdnasmdnqqweosdnskawhhqweoidshj", ResourceHelper.getString(StringIds.IDS_LANG_CODE));
        }
    }
    
    public static void setLanguageCode(String languageCode) {
        Editor edit = PreferencesStore.getInstance().edit();
        edit.putString("asdnasmdnqqweosdnskawhhqweoidshj", languageCode);
        // commit writes the change synchronously before returning.
        edit.commit();
    }
}
