/*
 * Assembles the About dialog text and shows it through the dialog manager. The text is made from
 * the app name, the formatted version, the current app id, the app info and the bank info,
 * separated by line breaks. Everything goes into one instance buffer, so each buildInto call on
 * the same object adds to the text of earlier calls.
 */
package app.util2;

import app.resources.StringIds;
import app.util.ResourceHelper;
import app.util.StringUtils;

import dialog.DialogManager;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

public final class AboutTextBuilder
{
	private StringBuilder text = new StringBuilder();
	
	// Appends the parts, skipping empty ones, repeated ones and line breaks before empty parts or at the end
	private void appendNonEmpty(String... texts)
	{
		for (int i = 0, len = texts.length; i < len; ++i)
		{
			String text = texts[i];
			boolean nonEmpty = StringUtils.isNotEmpty(text);
			
			if (i < len - 1)
			{
				String nextText = texts[i + 1];
				
				// Trace with appId "\n" (no credential): the "\n" before it equals it and is
				// skipped, so one break remains; with an empty appInfo, the breaks around it
				// collapse to the last one before bankInfo.
				if (nonEmpty && !text.equals(nextText) && (!text.equals("\n") || !StringUtils.isNullOrEmpty(nextText)))
				{
					this.text.append(text);
				}
			}
			else if (nonEmpty && !text.equals("\n"))
			{
				this.text.append(text);
			}
		}
	}
	
	public void buildInto(DialogManager manager)
	{
		String name = ResourceHelper.getString(StringIds.IDS_APP_NAME) + "\n";
		
		String version =
				String.format(
						ResourceHelper.getString(StringIds.IDS_APP_VERSION),
						eMobileBankingApp.getSettings().getAppVersion());
		
		// The cache is refreshed here, but the text below reads the credential from the session
		// directly.
		AppIdCache.resetAppId();
		String appId = eMobileBankingApp.getSession().getPrimaryCredential();
		appId = (appId != null ? "APP ID: " + appId : "") + "\n";
		
		String appInfo = ResourceHelper.getString(StringIds.IDS_MAIN_VIEW_APP_INFO);
		
		String bankInfo = ResourceHelper.getString(StringIds.IDS_STR_BankInfo);
		
		appendNonEmpty(name, version, "\n", appId, "\n", appInfo, "\n", "\n", bankInfo);
		
		manager.showMessage(ResourceHelper.getString(StringIds.IDS_MAIN_VIEW_ABOUT_MENU_LABEL), text.toString());
	}
}
