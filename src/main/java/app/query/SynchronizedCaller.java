package app.query;

import java.util.LinkedList;

/**
 * Runs requests one after another: a request sent while another is under way waits until that one
 * has ended (result, error or cancel).
 */
public final class SynchronizedCaller {
	private final LinkedList queue = new LinkedList();
	private Request current = null;

	public final synchronized void send(Request request) {
		queue.add(request);
		// Starts at once only when idle; otherwise the running request's listener starts the next
		// one when it ends.
		if (current == null) {
			startNext();
		}
	}

	private synchronized void startNext() {
		current = queue.isEmpty() ? null : (Request) queue.removeFirst();
		if (current != null) {
			// The wrapper is what calls finished; the request's own listener is still called
			// through it.
			current.setListenerOnly(new ChainedListener(current.listener));
			current.start();
		}
	}

	private synchronized void finished() {
		current = null;
		// Locks are reentrant, so a request that ends inside start() can call finished() on the
		// same thread.
		startNext();
	}

	/**
	 * Hands every call on to the request's own listener, and starts the next request once this
	 * one has ended.
	 */
	private final class ChainedListener implements ResponseListener {
		private final ResponseListener target;

		ChainedListener(ResponseListener target) {
			this.target = target;
		}

		@Override
		public final void onResult(QueryContext context) {
			// onResult does not end the request; only success, failure or cancel start the next
			// one.
			if (target != null) {
				target.onResult(context);
			}
		}

		@Override
		public final void onSuccess(QueryContext context) {
			try {
				if (target != null) {
					target.onSuccess(context);
				}
			} finally {
				// In finally, so the queue moves on even when the target listener throws.
				finished();
			}
		}

		@Override
		public final void onFailure(QueryContext context) {
			try {
				if (target != null) {
					target.onFailure(context);
				}
			} finally {
				finished();
			}
		}

		@Override
		public final boolean isPending() {
			return target != null && target.isPending();
		}

		@Override
		public final void onCancel(QueryContext context) {
			try {
				if (target != null) {
					target.onCancel(context);
				}
			} finally {
				finished();
			}
		}
	}
}
