package eu.pelravex.base.mobilebanking.ui.base;

import dialog.DialogManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;

/**
 * Controller of one window: it queues messages for the view it is attached to and opens other
 * windows on its behalf.
 */
public interface WindowController {

	DialogManager getNavigator();

	void onWindowClosed(CloseReason closeReason);

	void sendMessage(WindowMessage message);

	void launchWindow(WindowLauncherBuilder windowLauncherBuilder);

	void launchWindowForResult(WindowLauncherBuilder windowLauncherBuilder, int errorId);

	void attach(ActivityContext activityContext);

	String getTag();

	void detach();

	ActivityContext getActivityContext();
}
