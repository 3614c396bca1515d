/*
 * Contract Request drives: setTimeout and send on the calling thread, then execute on an executor,
 * with cancel usable meanwhile and isReady checked before sending.
 */
package app.query;

import eu.pelravex.base.system.exceptions.CodedException;

public interface Transport {
	public abstract void setTimeout(int timeoutMillis);
	public abstract void send(Request request) throws CodedException;
	public abstract boolean cancel();
	public abstract CompletionStatus execute();
	public abstract boolean isReady();
}
