package app.languagesettings;

import app.util.ResourceHelper;
import app.language.LanguageSettingConfig;
import app.preferences.LanguageSettings;
import app.resources.StringIds;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;
import eu.pelravex.mobilebanking.ui.settings.LanguageSettingsForm;

import java.util.List;

import services.ServiceLocator;

/**
 * Language settings form. It offers only Estonian, English and Russian, each tied to a fixed item
 * id.
 */
public class LanguageSettingsScreen extends LanguageSettingsForm
{
	/**
	 * Selects the current language in the language list.
	 * Falls back to English when no language code is set.
	 */
	@Override
	protected final void selectCurrentLanguage()
	{
		String currentLanguage = LanguageSettings.getLanguageCode();
		if (currentLanguage != null)
		{
			// The item ids here must match those given in fillLanguageItems and those read by
			// LanguageOptionClickListener. A code outside the three known ones selects nothing.
			if (currentLanguage.equalsIgnoreCase("en"))
				languageItems.checkById(2100);

			if (currentLanguage.equalsIgnoreCase("et"))
				languageItems.checkById(21040);

			if (currentLanguage.equalsIgnoreCase("ru"))
				languageItems.checkById(21050);
		}
		else
			languageItems.checkById(2100);
	}



	@Override
	protected final void buildContent(BuildReason reason) throws CodedException
	{
		super.buildContent(reason);
		// Set after super.buildContent so the base build does not replace this listener.
		acceptButton.setOnClickListener(new LanguageOptionClickListener(this));
	}

	/**
	 * Fills the language list with the supported languages.
	 */
	@Override
	public final void fillLanguageItems()
	{
		// The service is looked up by a fixed name and cast. A missing or differently typed
		// service fails here.
		LanguageSettingConfig lsc = (LanguageSettingConfig) ServiceLocator.getAppConfigService().get("eu.pelravex.mobilebanking.system.configuration.language.eLanguageSettingConfig");

    List list = lsc.getSupportedLanguages();

		// Codes must match exactly, including case, unlike the case-insensitive check in
		// selectCurrentLanguage.
		boolean english = (list.indexOf("en") != -1);
		boolean estonian = (list.indexOf("et") != -1);
		boolean russian = (list.indexOf("ru") != -1);

		// The list is cleared first, so repeated calls do not add duplicate entries. The order
		// added is Estonian, English, Russian.
		languageItems.clearItems();
		if (estonian)
		{
			String value = ResourceHelper.getString(StringIds.IDS_SETTINGS_ESTONIAN_LANG);
			languageItems.addRadioButton(value, 21040, null);
		}

		if (english)
		{
			String value = ResourceHelper.getString(StringIds.IDS_SETTINGS_ENGLISH_LANG);
			languageItems.addRadioButton(value, 2100, null);
		}

		if (russian)
		{
			String value = ResourceHelper.getString(StringIds.IDS_SETTINGS_RUSSIAN_LANG);
			languageItems.addRadioButton(value, 21050, null);
		}

		// Selection runs after the items exist. An unsupported current language leaves nothing
		// selected.
		selectCurrentLanguage();
	}

	@Override
	protected final void initLanguageItems(SequenceCounter counter)
	{
		super.initLanguageItems(counter);		
		// The base class sets a label, and this clears it to an empty one.
		languageItems.setLabel("");
	}
}
