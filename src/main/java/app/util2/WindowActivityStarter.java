/*
 * Finds the launcher registered for a window id through the app's window manager handler and casts
 * it to WindowLauncher; a failed cast is rethrown as a ClassCastException naming the id.
 */
package app.util2;

import eu.pelravex.mobilebanking.system.WindowLauncher;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

public final class WindowActivityStarter
{
	public static WindowLauncher getActivityStarter(String windowId)
	{
		try
		{
			return (WindowLauncher) eMobileBankingApp.getInstance().getWindowManager().getHandler().findWindow(windowId);
		}
		catch (ClassCastException cce)
		{
			throw new ClassCastException(
					String.format(
							"eWindowLaucher for window with id %s is not instance of eActivityStarter",
							windowId));
		}
		
	}
}
