/*
 * Posted by buildContent: it refreshes the password field, then posts LoginFieldResetter so the
 * login field is disabled after that refresh.
 */
package eu.pelravex.mobilebanking.ui.access.login;

final class PasswordRefresher implements Runnable {
	final LoginScreen screen;
	PasswordRefresher(LoginScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		screen.passwordItem.refresh();
		
		screen.passwordItem.getRootView()
				.post(new LoginFieldResetter(this));
	}
}
