/*
 * Runnable posted on the map activity's handler; it drains the owner's queued window messages on
 * that thread.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

final class PendingDrainTask implements Runnable {
	final OnlineMapPresenterBase owner;

	PendingDrainTask(final OnlineMapPresenterBase owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.drainPending();
	}
}
