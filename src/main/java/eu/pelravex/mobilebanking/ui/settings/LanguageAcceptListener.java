/*
 * Maps the checked language radio id to a language code and hands it to
 * LanguageSettingsForm.changeLanguage. Errors are reported with code 5229.
 */
package eu.pelravex.mobilebanking.ui.settings;

import android.view.View;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class LanguageAcceptListener implements View.OnClickListener {

	final LanguageSettingsForm form;

	LanguageAcceptListener(LanguageSettingsForm form) {
		this.form = form;
	}

	@Override
	public final void onClick(View v) {
		try {
			int checkedId = form.languageItems.getCheckedId();
			String language;
			// These ids must stay equal to the ones added in fillLanguageItems.
			switch (checkedId) {
			case 2101:
				language = "pl";
				break;
			case 2102:
				language = "lt";
				break;
			case 2103:
				language = "de";
				break;
			case 2104:
				language = "ar";
				break;
			// Id 2100 and any id not listed here both fall back to en. For example, an id never
			// added by fillLanguageItems yields en.
			case 2100:
			default:
				language = "en";
				break;
			}
			form.changeLanguage(language);

		} catch (Exception e) {
			ErrorReporter.showError(e, 5229);
		}
	}
}
