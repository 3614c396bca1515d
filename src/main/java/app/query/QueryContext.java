package app.query;

import app.offline.PackageKey;
import app.offline.PackageRegistry;
import app.offline.Page;

/**
 * What one run of a request gave: how the exchange ended, the parsed header, the failure if any,
 * and the pages of the answer (the request's store).
 */
public final class QueryContext {

	private Request source;
	/**
	 * Null until setStatus is called.
	 */
	private CompletionStatus status;
	private Exception exception;
	private ParseResult handler;

	public QueryContext(Request source) {
		this.source = source;
	}

	public final Request getSource() {
		return source;
	}

	public final void setStatus(CompletionStatus status) {
		this.status = status;
	}

	public final CompletionStatus getStatus() {
		return status;
	}

	public final void setException(Exception exception) {
		this.exception = exception;
	}

	public final Exception getException() {
		return exception;
	}

	public final void setHandler(ParseResult handler) {
		this.handler = handler;
	}

	public final ParseResult getHandler() {
		return handler;
	}

	/**
	 * The pages the answer brought.
	 */
	public final PackageRegistry getStore() {
		// The pages live on the source request; this context only points to them.
		return source.getExtraData();
	}

	/**
	 * True when the answer brought a page of the given name, in any version.
	 */
	public final boolean hasEntry(String name) {
		return !getStore().findByName(name).isEmpty();
	}

	/**
	 * The answer's page of the given name and version (null or empty for none), or null.
	 */
	public final Page createRequest(String name, String version) {
		return getStore().getPackage(name, version);
	}

	/**
	 * True when the source is the post request of the given id.
	 */
	public final boolean matchesName(String name) {
		// name must not be null; it is compared with the source's URL.
		return (source instanceof PostQuery) && name.equals(source.getUrl());
	}

	/**
	 * True when the source is a package query and, for a non-null key, asks for that package.
	 */
	public final boolean matchesFilter(PackageKey key) {
		// A null key matches any package query.
		return (source instanceof QueryCollection)
				&& (key == null || ((QueryCollection) source).containsItem(key));
	}
}
