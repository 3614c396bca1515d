/*
 * Runnable posted to the view's handler that delivers the controller's queued messages on the
 * handler's thread.
 */
package eu.pelravex.base.mobilebanking.ui.base;

final class DrainRunnable implements Runnable {
	final BaseController controller;

	DrainRunnable(BaseController controller) {
		this.controller = controller;
	}

	@Override
	public final void run() {
		controller.drainQueue();
	}
}
