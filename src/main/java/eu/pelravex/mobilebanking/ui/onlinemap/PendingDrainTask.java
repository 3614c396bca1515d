package eu.pelravex.mobilebanking.ui.onlinemap;

/**
 * Posted to the UI handler so that draining and message delivery happen on the activity's thread.
 */
final class PendingDrainTask implements Runnable {
	final OnlineMapPresenter2 owner;

	PendingDrainTask(final OnlineMapPresenter2 owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.drainPending();
	}
}
