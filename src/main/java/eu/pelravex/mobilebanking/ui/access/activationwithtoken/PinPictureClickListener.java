/*
 * Click handler for the activation picture screen. It closes the screen when the app is already
 * activated or in demo mode, and otherwise starts the activation authorization.
 */
package eu.pelravex.mobilebanking.ui.access.activationwithtoken;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.ActivityCountGate;

final class PinPictureClickListener implements View.OnClickListener {

	final ePINPictureActivationActivity activity;

	PinPictureClickListener(ePINPictureActivationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (eMobileBankingApp.getSession().isActivated() || eMobileBankingApp.getSettings().isDemoMode()) {
			// The screen is closed with a FinishWindowMessage that carries an undefined close
			// reason. Each branch reports failures with its own error code and does not rethrow.
			try {
				activity.getActivationScreen()
						.sendMessage(
								new FinishWindowMessage(CloseReason.Not_Defined, new ActivityCountGate()));
			} catch (Exception e) {
				eu.pelravex.base.system.exceptions.ErrorReporter.showError(e, 5648);
			}

		} else {
			try {
				activity.getActivationScreen().startAuth();
			} catch (Exception e) {
				eu.pelravex.base.system.exceptions.ErrorReporter.showError(e, 5495);
			}
		}
	}

}
