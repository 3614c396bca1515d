/*
 * Authorization step that decides how first login proceeds. When the query context carries an "AS"
 * entry with an active configuration, it asks the user through a yes/no dialog whose
 * ConfirmDialogListener calls back into openFirstLoginWindow; without one, the first-login window
 * opens directly. On back navigation, the handler's status code chooses a follow-up window or ends
 * with a launch report and a zoom transition.
 */
package app.status2;

import app.config2.AccountGroup;
import app.config2.ConfigData;
import app.query.QueryContext;
import app.resources.AnimationIds;
import app.resources.StringIds;
import app.util.ResourceHelper;
import app.util2.ActivityTransitions;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

public class FirstLoginFlow extends AuthorizationStep
{
	/**
	 * Launches window -4 for result with the first-login flag set; it is protected, so
	 * ConfirmDialogListener in the same package can call it.
	 */
	protected final void openFirstLoginWindow()
	{
        eWindowManager.WindowLauncherBuilder builder = eWindowManager.newBuilder(-4);
		builder.withBoolean("IS_FISRT_LOGIN", true);
		authorization.launchWindowForResult(builder, 563);
	}

	/**
	 * Returns true when a launch was attempted for the action. Action 0 returns true even if its
	 * launch fails, while action 4 falls through to the default path after a failed launch. The
	 * default path reports the launch, applies a zoom transition and returns false.
	 */
	private boolean handleAction(int action)
	{
		boolean handled = true;

		switch (action)
		{
		case 4:
			try
			{
				authorization.launchWindow(eWindowManager.newBuilder(-153));
				return handled;
			}
			catch (Exception e)
			{
				ErrorReporter.showError(e, 505);
			}
			break;
		case 0:
			try
			{
				authorization.launchWindow(eWindowManager.newBuilder(-1));
			}
			catch (Exception e)
			{
				ErrorReporter.showError(e, 562);
			}
			return handled;

		default:
			break;
		}

		eMobileBankingApp.getInstance();
		eMobileBankingApp.reportLaunch();
		ActivityTransitions.overridePendingTransition(authorization.getActivityContext(),
				AnimationIds.zoom_enter, AnimationIds.zoom_exit);
		handled = false;

		return handled;
	}

	private void showConfirmDialog(QueryContext queryContext, ConfigData configData)
	{
        authorization.getNavigator().showYesNo(
                ResourceHelper.getString(StringIds.IDS_MSG_Question),
                configData.getVersion(),
                new ConfirmDialogListener(this, configData, queryContext));
	}

	@Override
	public boolean handleRequest(QueryContext queryContext)
	{
		// config stays null when the "AS" entry is missing or has no active account, which selects
		// the direct first-login path.
		ConfigData config = null;

		if (queryContext.hasEntry("AS"))
		{
			AccountGroup authorizationsGroup = (AccountGroup) queryContext.createRequest("AS", null);
			config = authorizationsGroup.getActiveAccount();
		}

		if (config == null)
		{
			openFirstLoginWindow();
			ActivityTransitions.overridePendingTransition(authorization.getActivityContext(),
					AnimationIds.zoom_enter, AnimationIds.zoom_exit);
		}
		else
		{
			showConfirmDialog(queryContext, config);
		}
		// Always returns true, whichever path was taken.
		return true;
	}

	@Override
	public boolean handleBack(QueryContext queryContext)
	{
		// A pending configuration shows the dialog again and returns false; otherwise the status
		// code picks the action.
		if (queryContext.hasEntry("AS"))
		{
			AccountGroup authorizationsGroup = (AccountGroup) queryContext.createRequest("AS", null);
			ConfigData config = authorizationsGroup.getActiveAccount();

			if (config != null)
			{
				showConfirmDialog(queryContext, config);
				return false;
			}
		}

		return handleAction(queryContext.getHandler().getStatusCode());
	}
}
