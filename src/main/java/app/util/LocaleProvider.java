package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import app.language.LanguageSettingConfig;
import app.preferences.LanguageSettings;

import services.ServiceLocator;

import java.text.DateFormat;
import java.util.List;
import java.util.Locale;

/**
 * The locale of the language the user chose in the app, and its use on resources and formats.
 */
public final class LocaleProvider {

	/**
	 * Null while no language has been chosen.
	 */
	public static Locale getLocale() {
		String code = LanguageSettings.getLanguageCode();
		// Language only, with no country: "de" gives German without a region.
		return (code == null) ? null : new Locale(code);
	}

	/**
	 * The short date format of the chosen language, or of the device's language without a choice.
	 */
	public static DateFormat getLocalizedDateFormat() {
		Locale locale = getLocale();
		// SHORT gives a numeric date whose order of day and month depends on the locale.
		return DateFormat.getDateInstance(DateFormat.SHORT, (locale == null) ? Locale.getDefault() : locale);
	}

	/**
	 * Makes the chosen language the default locale and the locale of the context's resources, so
	 * that strings load in it. Does nothing while no language has been chosen.
	 */
	public static void applyLocale(Context context) {
		Locale locale = getLocale();
		if (locale == null)
			return;
		// Process-wide default: AmountFormatter and DateFormatter also follow it from now on.
		Locale.setDefault(locale);
		Resources resources = context.getResources();
		Configuration configuration = resources.getConfiguration();
		configuration.locale = locale;
		// Only this context's resources change; every context that loads strings needs its own
		// call.
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());
	}

	/**
	 * True when the device's language is one that the app's language configuration supports.
	 */
	public static boolean isLocaleSupported() {
		List languages = ServiceLocator.createService(LanguageSettingConfig.class).getSupportedLanguages();
		// Compares the language code only, so en_GB matches "en"; the list must hold language code
		// strings for contains to find them.
		return languages.contains(Locale.getDefault().getLanguage());
	}
}
