/*
 * Prepares and starts window launches. createWindowLauncher returns a new builder carrying the
 * offline XML communication type and a new-task flag. launchWindow looks up the launcher by the
 * string form of the built intent's id and launches that intent from the given context, so a
 * launcher of another type throws ClassCastException.
 */
package app.util2;

import android.content.Context;

import app.query.SourceType;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.mobilebanking.system.WindowLauncher;

public final class WindowLauncherUtils
{
	public static WindowLauncherBuilder createWindowLauncher()
	{
		return eWindowManager.newBuilder(3333)
				.withObject("COMUNICATION_TYPE", SourceType.XML_OFFLINE)
				.addNewTaskFlag();
	}
	
	public static void launchWindow(WindowLauncherBuilder windowIntent, Context ctx)
	{
		String windowId = Integer.toString(windowIntent.getWindowIntent().getId());
		WindowLauncher windowLauncher = 
				WindowActivityStarter.getActivityStarter(windowId);
		windowLauncher
				.launchFromContext(windowIntent.getWindowIntent(),
						ctx);		
	}
}
