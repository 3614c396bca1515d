/*
 * Confirms a language change from the information dialog. It stores the chosen code and starts a
 * logout whose LanguageChangeCallback restarts the app.
 */
package eu.pelravex.mobilebanking.ui.settings;

import android.content.DialogInterface;

import app.postprocess.ResultListener;
import app.preferences.LanguageSettings;
import app.session.LogoutRequest;

/**
 * Confirms the language change. Only the dialog's OK (neutral) button acts.
 */
final class LanguageChangeDialogListener implements DialogInterface.OnClickListener {
	final LanguageSettingsForm form;
	final String language;

	LanguageChangeDialogListener(LanguageSettingsForm form, String language) {
		this.form = form;
		this.language = language;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_NEUTRAL) {
			// update language
			if (!language.equals(LanguageSettings.getLanguageCode())) {
				LanguageSettings.setLanguageCode(language);
			}
			// The logout starts even when the chosen code equals the stored one. form.getForm()
			// must implement ResultListener or this cast throws.
			new LogoutRequest().start(new LanguageChangeCallback(form.getController(),
					(ResultListener) form.getForm()));
		}

	}
}
