/*
 * Logs out according to the configured logout mode: one mode calls restart on the app instance,
 * another calls reportLaunch, and any other mode does nothing.
 */
package app.util2;

import app.config4.LogoutMode;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

public final class LogoutHandler
{
	public static final void logout()
	{
		final LogoutMode logoutMode = eMobileBankingApp.getConfiguration().getMenuConfig();

		switch (logoutMode)
		{
			case LOGOUT_AND_CLOSE_APPLICATION:
			{
				eMobileBankingApp.getInstance().restart();
				break;
			}
			case LOGOUT_AND_GOTO_START_ACTIVITY:
			{
				eMobileBankingApp.getInstance().reportLaunch();
				break;
			}			
			default:
				break;
		}
	}
}
