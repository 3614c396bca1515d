/*
 * Maps a context key to the base name of a help page. The key is either a window id written as a
 * decimal string or a prefixed composite key. eHelpForm turns the name into an asset path, and
 * null means no page is known.
 */
package eu.pelravex.mobilebanking.ui.help;

import java.util.HashMap;

/**
 * Resolving help page.
 */
public final class HelpPageResolver {

	/**
	 * Keys are strings, so integer window ids are stored through Integer.toString; for example,
	 * -57 is stored as "-57".
	 */
	private static final HashMap pageNames = new HashMap();

	static {
		pageNames.put(Integer.toString(-57), "HELP_CHANGE_PASS");
		pageNames.put(Integer.toString(48), "HELP_CURRENCIES");
		pageNames.put(Integer.toString(136), "HELP_PORTFOLIO");
		pageNames.put(Integer.toString(-133), "HELP_OFFER");
		pageNames.put(Integer.toString(178), "HELP_TRANSFER");
		pageNames.put(Integer.toString(26), "HELP_FOREIGN_TRANSFER");
		pageNames.put(Integer.toString(27), "HELP_FOREIGN_TRANSFER");
		pageNames.put(Integer.toString(-153), "HELP_ACTIVATION_WITH_TOKEN");
		pageNames.put(Integer.toString(-154), "HELP_ACTIVATION_CHOOSE_PIN");
		pageNames.put("149:deftrn.lt.", "HELP_FOREIGN_TRANSFER");
	}

	/**
	 * Resolve help page name.
	 * 
	 * @param contextKey
	 *            key connected to page.
	 * @return String page file name.
	 */
	public static String resolvePage(final String contextKey) {
		// This prefix is checked before the map, so any key beginning with it resolves here
		// whatever follows.
		if (contextKey.startsWith("-150:DefinedTransfer")) {
			return "HELP_FOREIGN_TRANSFER";
		} else {
			return pageNames.containsKey(contextKey) ? (String) pageNames.get(contextKey) : null;
		}
	}

}
