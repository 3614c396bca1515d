/*
 * Posted by PasswordRefresher, so it runs after the password refresh and disables the screen's
 * login field if one was built.
 */
package eu.pelravex.mobilebanking.ui.access.login;

final class LoginFieldResetter implements Runnable {
	final PasswordRefresher refresher;
	LoginFieldResetter(PasswordRefresher refresher) {
		this.refresher = refresher;
	}

	public final void run() {
		if (refresher.screen.loginItem != null) {
			refresher.screen.loginItem.setEnabled(false);
		}
	}
}
