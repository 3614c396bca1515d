/*
 * Second step of the delayed refresh: disables the authorization form's login field, reached
 * through the parent runnable, when that field exists.
 */
package eu.pelravex.mobilebanking.ui.authorization;

final class DeferredCallbackRunnable implements Runnable {
    final DelayedRefreshRunnable owner;

    DeferredCallbackRunnable(DelayedRefreshRunnable parent) {
        this.owner = parent;
    }

    @Override
    public final void run() {
        if (owner.owner.loginField != null) {
            owner.owner.loginField.setEnabled(false);
        }
    }
}
