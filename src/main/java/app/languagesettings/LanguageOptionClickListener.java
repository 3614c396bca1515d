/*
 * Accept-button handler for the language screen: maps the checked radio id to a language code and
 * passes it to changeLanguage. The ids are the ones LanguageSettingsScreen gives its radio
 * buttons, and any failure is reported with code 5229.
 */
package app.languagesettings;

import android.view.View;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class LanguageOptionClickListener implements View.OnClickListener
{
	final LanguageSettingsScreen screen;

	LanguageOptionClickListener(LanguageSettingsScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public final void onClick(View v)
	{
		try
		{
			int selectedIndex = screen.languageItems.getCheckedId();
			// An id outside the three cases keeps this English default.
			String languageToApply = "en";
			switch (selectedIndex)
			{
				case 2100:
					languageToApply = "en";
					break;

				case 21040:
					languageToApply = "et";
					break;

				case 21050:
					languageToApply = "ru";
					break;
			}
			screen.changeLanguage(languageToApply);
		}
		catch (Exception ex)
		{
			ErrorReporter.showError(ex, 5229);
		}
	}

}
