package app.config4;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import app.util.LocaleProvider;
import app.util.StringUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Builds the app's date format from the theme settings. It caches state in static fields and is
 * not synchronized.
 */
public final class DateFormatter {
	/**
	 * Overwritten on every call by the theme's pattern when that is not empty, so the initial value
	 * serves as the default.
	 */
	public static String pattern = "dd-MM-yyyy";
	private static Locale locale;
	private static DateFormat dateFormat;
	private static DateFormatSettings settings;
	private static DateFormatType formatType;
	
	/**
	 * Re-reads the locale and rebuilds the format on each call. Only settings is cached after the
	 * first call.
	 */
	public static DateFormat getDateFormat() {
		locale = LocaleProvider.getLocale();
		// Falls back to the device default locale when none is provided.
		if (locale == null) locale = Locale.getDefault();
		
		// The theme settings are loaded once. Later changes to the default theme are not picked
		// up.
		if(settings == null) {
			settings = eMobileBankingApp.getConfiguration().getThemeConfig();
		}
		
		formatType = settings.formatType;

		if (StringUtils.isNotEmpty(settings.pattern))
			pattern = settings.pattern;
		
		// A null formatType throws NullPointerException when the switch runs.
		switch(formatType) {
		case BASED_ON_USER_SETTINGS:
			// Follows the device's own date setting through the application's base context.
			dateFormat = android.text.format.DateFormat.getDateFormat(eMobileBankingApp.getInstance().getBaseContext());
			break;
		case BASED_ON_USER_SETTINGS_WITH_CHANGE_LANGUAGE:
			dateFormat = LocaleProvider.getLocalizedDateFormat();
			break;
		case STANDARD_ELD_FORMAT:
			// Fixed dd-MM-yyyy, for example 05-03-2024, in the current locale.
			dateFormat = new SimpleDateFormat("dd-MM-yyyy", locale);
			break;
		case BANK_FORMAT:
			// Uses the theme pattern, or the default one when the theme has none.
			dateFormat = new SimpleDateFormat(pattern, locale);
			break;
		// Any other case keeps the format built by the previous call, which is null on the first
		// call.
		default:
		}

		return dateFormat;
	}
}
