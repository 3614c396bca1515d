package app.query;

public interface ResponseListener {
	public void onComplete(QueryContext context);
	public void onResult(QueryContext context);
	public void onError(QueryContext context);
	public boolean isActive();
	public void onCancel(QueryContext context);
}
