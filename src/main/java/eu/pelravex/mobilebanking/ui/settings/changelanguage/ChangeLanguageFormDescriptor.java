/*
 * Descriptor for window -4000: it builds an Intent that starts eSettingsChangeLanguageForm, and
 * its showForm does nothing.
 */
package eu.pelravex.mobilebanking.ui.settings.changelanguage;

import android.content.Context;
import android.content.Intent;

import app.query.QueryCollection;

import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

import menu.WindowDescription;

public final class ChangeLanguageFormDescriptor extends BankingFormBase {
	@Override
	public final Intent createIntent(Context context) {
		Class clazz = eSettingsChangeLanguageForm.class;
		return new Intent(context, clazz);
	}

	@Override
	public final void showForm(QueryCollection queries) {
	}

	/**
	 * Id -4000 matches getWindowId in eSettingsChangeLanguageForm and the window id on the
	 * language settings entry.
	 */
	@Override
	public final WindowDescription getWindowDescription() {
		return new WindowDescription(-4000);
	}
}
