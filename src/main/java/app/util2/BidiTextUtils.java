package app.util2;

import android.os.Build;

import app.config4.TextSettingsConfig;
import app.preferences.LanguageSettings;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

/**
 * Helpers for joining label and value texts, adding a left-to-right mark for Arabic.
 */
public final class BidiTextUtils
{
	/**
	 * Appends a left-to-right mark (U+200E) when the language is Arabic on API 11 and above.
	 */
	private static String applyRtlMark(String text) 
	{
		final String arabicLang = "ar";
		final String rtlMark = "\u200e";
		final boolean isArabic;  
		
		isArabic = LanguageSettings.getLanguageCode().equalsIgnoreCase(arabicLang);
		
		if (Build.VERSION.SDK_INT >= 11 && isArabic)
		{
			text += rtlMark;
		}
		
		return text;
	}
	
	/**
	 * Joins a label and its value as "label: value", followed by the given suffix.
	 */
	public static String joinLabel(String label, String value, String colon)
	{		
		return concat(label,": ", value, colon);		
	}
	
	/**
	 * Joins the non-null parts with spaces. No space follows ": ", ", " or "(",
	 * and none is put before a following ")", ":", ": " or ", ".
	 */
	public static String concat(String... strings)
	{
		eMobileBankingApp.getModules().get(TextSettingsConfig.configName);
		TextSettingsConfig.isEnabled();
		int sdkInt = Build.VERSION.SDK_INT;
		
		String rogue = "";     
		// Applied to the empty start, then again before each part, so every part is preceded by
		// the mark in Arabic.
		rogue = applyRtlMark(rogue); 
		
		for (int i = 0; i < strings.length; i++)
		{	 
			String string = strings[i];
			
			if (string == null)
				continue;
			
			boolean appendSpace;
			
			if (string.equals(": ") || string.equals(", ") || string.equals("("))
			{
				appendSpace = false;
			}
			else if (string.equals(")"))
			{
				// A closing bracket gets a space only when something follows it.
				appendSpace = strings.length - 1 > i;
			}
			else
			{
				// The next slot may be null; a null slot matches none of these.
				appendSpace = strings.length - 1 > i
						&& !")".equals(strings[i + 1])
						&& !":".equals(strings[i + 1])
						&& !": ".equals(strings[i + 1])
						&& !", ".equals(strings[i + 1]);
			}
			
			rogue = applyRtlMark(rogue) + string;
			
			if (appendSpace)  
			{
				rogue = rogue + " ";
			}
		}
	
		return rogue;
	}
}
