/*
 * Language settings with auto-detection and translation on, English, Estonian and Russian
 * supported, and English as the default.
 */
package app.config;

import app.language.LanguageSettingConfig;

import java.util.ArrayList;
import java.util.List;

public final class LanguageConfig extends LanguageSettingConfig {
    @Override
    public final boolean isAutoDetectEnabled() {
        return true;
    }

    @Override
    public final List getSupportedLanguages() {
        // A fresh list is built on each call, so a caller's changes to it never reach later calls.
        List<String> langs = new ArrayList();
        langs.add("en");
        langs.add("et");
        langs.add("ru");
        return langs;
    }

    @Override
    public final String getDefaultLanguage() {
        return "en";
    }

    @Override
    public final boolean isTranslationEnabled() {
        return true;
    }
}
