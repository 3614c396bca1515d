/*
 * Handles the yes/no dialog opened by DeactivateMenuAction, and only the positive button does
 * anything. Without a default profile, it clears the session preferences and restarts the app.
 * With a default profile, it sends the settings form a finish-activity message instead. Failures
 * are reported with code 511 for the restart path and 5732 for the finish path.
 */
package eu.pelravex.mobilebanking.ui.settings;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class DeactivateConfirmListener implements DialogInterface.OnClickListener {
	final DeactivateMenuAction action;
	
	
	DeactivateConfirmListener(DeactivateMenuAction action) {
		this.action = action;
	}
	
	
	@Override
	public final void onClick(DialogInterface di, int btn) {
		if (!action.provider.form.hasDefaultProfile) {
			if (btn==DialogInterface.BUTTON_POSITIVE) {
				try {
					eMobileBankingApp.getSession().clearAll();
					eMobileBankingApp.getInstance();
					eMobileBankingApp.restart();
				} catch (Exception x) {
					ErrorReporter.showError(x, 511);
				}
			}
		} else if (btn==DialogInterface.BUTTON_POSITIVE) {
			try {
				action.provider.form.sendMessage(new WindowMessage(WindowMessage.MSG_FINISH_ACTIVITY));
			} catch (Exception x) {
				ErrorReporter.showError(x, 5732);
			}
		}
	}
}
