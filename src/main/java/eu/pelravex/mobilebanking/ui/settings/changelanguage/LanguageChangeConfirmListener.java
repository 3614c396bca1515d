/*
 * Positive-answer handler for the language-change dialog: it stores the chosen code if it differs
 * from the current one, sends a logout request through the form's controller, then restarts the
 * app.
 */
package eu.pelravex.mobilebanking.ui.settings.changelanguage;

import android.content.DialogInterface;

import app.preferences.LanguageSettings;
import app.session.LogoutRequest;
import app.util.AppRestarter;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class LanguageChangeConfirmListener implements
		android.content.DialogInterface.OnClickListener {
	final LanguageSaveClickListener listener;
	final String language;

	LanguageChangeConfirmListener(LanguageSaveClickListener listener,
			String language) {
		this.listener = listener;
		this.language = language;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// -1 is the value of DialogInterface.BUTTON_POSITIVE; other buttons do nothing.
		if (which == -1) {
			eSettingsChangeLanguageForm form = listener.form;
			eMobileBankingApp.getSession();
			String languageCode = LanguageSettings.getLanguageCode();
			// When the code is unchanged, saving is skipped, but logout and restart still happen.
			if (!languageCode.equals(language)) {
				LanguageSettings.setLanguageCode(language);
			}
			new LogoutRequest().start(form.getBankingForm().getController());
			AppRestarter.restart(form.getContext());
		}
	}
}
