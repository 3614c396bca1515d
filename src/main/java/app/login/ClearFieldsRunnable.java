/*
 * Refreshes the PIN field, then posts DisableLoginRunnable so the login field is disabled
 * afterwards.
 */
package app.login;

final class ClearFieldsRunnable implements Runnable {
	final LoginFormView view;

	ClearFieldsRunnable(LoginFormView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		this.view.pinField.refresh();
		this.view.pinField.getRootView().post(new DisableLoginRunnable(this));
	}
}
