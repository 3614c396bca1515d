/*
 * Second posted step of ClearFieldsRunnable: disables the login field, or does nothing while it is
 * null.
 */
package app.login;

final class DisableLoginRunnable implements Runnable {
	final ClearFieldsRunnable parent;

	DisableLoginRunnable(ClearFieldsRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		if (parent.view.loginField != null) {
			parent.view.loginField.setEnabled(false);
		}

	}
}
