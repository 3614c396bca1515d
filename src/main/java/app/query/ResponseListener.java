/*
 * Callbacks a Request invokes: onResult as start begins, onSuccess on success or unavailability,
 * onFailure on errors, and onCancel from cancelAll.
 */
package app.query;

public interface ResponseListener {
	public void onResult(QueryContext context);
	public void onSuccess(QueryContext context);
	public void onFailure(QueryContext context);
	public boolean isPending();
	public void onCancel(QueryContext context);
}
