/*
 * Handles the yes/no dialog that FirstLoginFlow shows when an active configuration entry exists:
 * yes starts an APK update, and no moves on to first login or restarts the app.
 */
package app.status2;

import android.content.DialogInterface;

import app.config2.ConfigData;
import app.query.QueryContext;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.access.dynamicstartdialog.ApkUpdater;

final class ConfirmDialogListener implements DialogInterface.OnClickListener
{
	final FirstLoginFlow flow;

    final ConfigData configData;

    final QueryContext queryContext;

	ConfirmDialogListener(FirstLoginFlow flow, ConfigData configData, QueryContext queryContext)
	{
		this.flow = flow;
        this.configData = configData;
        this.queryContext = queryContext;
	}

	public void onClick(DialogInterface dialogInterface, int button)
	{
		// -1 is DialogInterface.BUTTON_POSITIVE; the configuration's title is used as the download
		// URL.
		if (button == -1)
		{
			String downloadUrl = configData.getTitle();
			new ApkUpdater(flow.authorization).startUpdate(downloadUrl);
		}
		else if (button == -2)
		{
			// -2 is BUTTON_NEGATIVE; with the flag off the app restarts, and otherwise both
			// remaining branches open the first-login window, the non-activated one after fetching
			// the configuration. Any other button value does nothing.
			if (ConfigData.getInstance().isFlagOff())
			{
				eMobileBankingApp.getInstance();
				eMobileBankingApp.restart();
			}
			else if (eMobileBankingApp.getSession().isActivated())
			{
				flow.openFirstLoginWindow();
			}
			else
			{
				eMobileBankingApp.getConfiguration();
				flow.openFirstLoginWindow();
			}
		}
	}
}
