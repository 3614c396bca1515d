/*
 * Handles the OK button of the in-window error dialog. It carries out the follow-up action chosen
 * when the error was shown.
 */
package eu.pelravex.base.system.exceptions;

import app.util.AppRestarter;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
	private final int action;
	private final Runnable callback;

	public ErrorDialogClickListener(int errAction, Runnable runnable) {
		action = errAction;
		callback = runnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The window controller is fetched on every click, not when the dialog is built, so the
		// action targets whichever main window is on top at that moment.
		WindowController mainWC = eMobileBankingApp.getInstance().getMainWindow().peek(); 
		// Action values come from the flags passed to ErrorReporter.showErrorWithFlags or
		// showErrorWithCallback. Zero or any unlisted value just dismisses the dialog.
		switch (action) {
		case 1: // close the main window
			try {
				mainWC.sendMessage(new FinishWindowMessage(CloseReason.Close_After_Exception));
			} catch (Exception y) {
				AppRestarter.restart(mainWC.getActivityContext().getContext());
			}
			break;
		case 2: // restart the application
			eMobileBankingApp.getInstance().restart();
			break;
		case 3: // run the callback
			// A null callback makes action 3 behave like a plain dismiss.
			if(callback != null)
				callback.run();
			break;
		default:
		}
	}

}
