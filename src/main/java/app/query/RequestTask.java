/*
 * Runs a transport's execute on an executor thread and reports the outcome to the owning request.
 * COMPLETE leads to onResult. Other statuses are only stored in the request's QueryContext. An
 * exception goes to onError unless the request was aborted.
 */
package app.query;

import app.errors.ErrorReporter;

final class RequestTask implements Runnable {
	final Request owner;
	final Transport transportRef;

	RequestTask(Request owner, Transport transport) {
		this.owner = owner;
		this.transportRef = transport;
	}

	@Override
	public final void run() {
		try {
			Transport transport = this.transportRef;
			Request request = this.owner;
			CompletionStatus status = transport.execute();
			request.responseData.setStatus(status);
			if (status == CompletionStatus.COMPLETE) {
				request.onResult(request.responseData);
			} else {
				CompletionStatus.CANCEL.equals(status);
			}
		} catch (Exception err) {
			try {
				synchronized (Request.activeRequests) {
					Request.activeRequests.remove(this);
				}
				if (!this.owner.aborted) {
                    final Request owner = this.owner;
                    owner.responseData.setException(err);
                    owner.onError(owner.responseData);
                }
            } catch (Exception err2) {
                ErrorReporter.reportExceptionBrief(err2, 5590);
			}
		} finally {
			// Clears the transport on every exit, so a later cancelAll finds nothing to cancel for
			// this request.
			this.owner.transport = null;
		}
	}
}
