/*
 * Click handler for the form's accept button: it maps the checked radio id to a language code and,
 * if the language configuration is present, asks a yes/no question whose positive answer goes to
 * LanguageChangeConfirmListener.
 */
package eu.pelravex.mobilebanking.ui.settings.changelanguage;

import android.view.View;

import app.config.LanguageConfig;
import app.resources.StringIds;
import app.util.ResourceHelper;

import eu.pelravex.base.system.exceptions.ErrorReporter;

import services.ServiceLocator;

final class LanguageSaveClickListener implements View.OnClickListener {
    final eSettingsChangeLanguageForm form;

    LanguageSaveClickListener(eSettingsChangeLanguageForm form) {
        this.form = form;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Starts as "en", so any checked id other than 2101 or 2102 still yields English.
            String languageName = "en";
            // These ids match the ones eSettingsChangeLanguageForm gives its radio buttons: 2100
            // for en, 2101 for pl, 2102 for lt.
            switch (form.languageGroup.getCheckedId()) {
                case 2100:
                    languageName = "en";
                    break;
                case 2101:
                    languageName = "pl";
                    break;
                case 2102:
                    languageName = "lt";
                    break;
            }
            LanguageConfig languageConfig = (LanguageConfig) ServiceLocator.getAppConfigService()
                    .get("eu.pelravex.mobilebanking.system.configuration.language.eLanguageSettingConfig");
            // If no configuration is registered under that key, the click shows nothing.
            if (languageConfig != null) {
                final LanguageChangeConfirmListener positiveListener = new LanguageChangeConfirmListener(this, languageName);
                this.form
                        .getNavigator()
                        .showYesNo(ResourceHelper.getString(StringIds.IDS_INFORMATION),
                                ResourceHelper
                                        .getString(StringIds.IDS_SETTINGS_LANG_CHANGED_INFORMATION),
                                positiveListener);
            }
        } catch (Exception e) {
            // Any failure, including in the configuration lookup, is reported with code 5229.
            ErrorReporter.showError(e, 5229);
        }
    }
}
