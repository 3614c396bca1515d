/*
 * Refreshes the password field, then posts a follow-up to the root view's queue so the login field
 * is disabled after this refresh. passwordField must be non-null.
 */
package eu.pelravex.mobilebanking.ui.authorization;

final class DelayedRefreshRunnable implements Runnable {
    final AuthorizationForm owner;

    DelayedRefreshRunnable(AuthorizationForm form) {
        this.owner = form;
    }

    @Override
    public final void run() {
        owner.passwordField.refresh();
        owner.passwordField.getRootView().post(new DeferredCallbackRunnable(this));
    }
}
