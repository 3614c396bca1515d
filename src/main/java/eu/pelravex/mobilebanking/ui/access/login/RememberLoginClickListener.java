/*
 * Click listener that, when the RememberLoginEnteredByUser capability is active, stores the
 * visible login value as the session's secondary credential, then always starts the login.
 */
package eu.pelravex.mobilebanking.ui.access.login;

import android.view.View;

import app.config2.Feature;
import app.util.StringUtils;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class RememberLoginClickListener implements View.OnClickListener {
	final LoginScreen owner;

	RememberLoginClickListener(LoginScreen loginScreen) {
		owner = loginScreen;
	}

	/**
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		if (owner.getLoginController().getActiveFlags().hasCapability(Feature.RememberLoginEnteredByUser)) {
			try {
				String login = "";
				// The login field is read only when the LoginVisible capability is on. Otherwise
				// the value stays empty and nothing is stored.
				if (owner.getLoginController().getActiveFlags().hasCapability(Feature.LoginVisible)) {
					login = owner.loginItem.getValue();
				}

				if (!StringUtils.isNullOrEmpty(login)) {
					eMobileBankingApp.getSession().setSecondaryCredential(login);
				}
			}
			catch (Exception ex) {
				// Failures while storing are printed and ignored, so the login attempt below still
				// runs.
				ex.printStackTrace();
			}
		}
		// Runs whether or not the capability is active or storing succeeded.
		LoginScreen.performLogin(owner);
	}
}
