/*
 * Click listener that forwards a click on its view to the owning login screen's submitLogin, with
 * no checks of its own.
 */
package eu.pelravex.mobilebanking.ui.access.login;

import android.view.View;

final class ButtonClickListener implements View.OnClickListener {
	final LoginScreen owner;

	ButtonClickListener(LoginScreen loginScreen) {
		owner = loginScreen;
	}

	@Override
	public void onClick(View v) {
		owner.submitLogin();
	}
}
