package eu.pelravex.base.mobilebanking.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import dialog.DialogManager;
import eu.pelravex.base.system.exceptions.CodedException;

/**
 * The view side of a window (an activity or a fragment) that a controller is attached to.
 */
public interface ActivityContext extends MessageReceiver {

	Context getContext();

	Handler getHandler();

	void startActivityForResult(Intent intent, int requestCode);

	/**
	 * Can throw CodedException, so every caller that shows or hides progress must handle it.
	 */
	void setProgressVisible(boolean visible) throws CodedException;

	DialogManager getNavigator();

	WindowController getWindowController();
}
