package app.query;

import java.io.InputStream;

import app.errors.ErrorReporter;
import eu.pelravex.base.system.exceptions.CodedException;

/**
 * Answers a request from the XML files packed with the app (offline and demo data) instead of the
 * server: one file per part of the request's URL, found through Environment.resolveUrl.
 */
public final class AssetQueryLoader implements Transport {
	private final SourceType sourceType;
	private Request request;
	private boolean cancelled = false;

	public AssetQueryLoader(SourceType sourceType) {
		this.sourceType = sourceType;
	}

	/**
	 * Reading packed files does not wait on a network, so there is no time limit to apply.
	 */
	@Override
	public final void setTimeout(int timeoutMillis) {
	}

	@Override
	public final void send(Request request) throws CodedException {
		// Only stores the request; the files are read in execute.
		this.request = request;
	}

	@Override
	public final boolean cancel() {
		// A part already being read is finished first; the flag is checked before each following
		// part.
		cancelled = true;
		return true;
	}

	@Override
	public final CompletionStatus execute() {
		Environment env = Environment.getInstance();
		// Needs send to have stored a request first.
		String[] parts = request.getUrlParts();
		for (int i = 0; i < parts.length; i++) {
			if (cancelled) {
				return CompletionStatus.CANCEL;
			}
			InputStream stream = null;
			try {
				stream = env.getAssets().open(env.resolveUrl(parts[i], sourceType));
				request.processStream(stream);
			} catch (Exception e) {
				// A failing part is reported and the loop goes on, so the run still ends COMPLETE
				// unless cancelled.
				ErrorReporter.reportExceptionFor(e, 5587, 500);
			} finally {
				IoUtils.closeQuietly(stream);
			}
		}
		// A cancel that arrives after the last part still reports CANCEL.
		return cancelled ? CompletionStatus.CANCEL : CompletionStatus.COMPLETE;
	}

	@Override
	public final boolean isReady() {
		return Environment.getInstance().getAssets() != null;
	}
}
