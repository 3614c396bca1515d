/*
 * Carries a key into a Runnable so that selectObject runs for it on whichever thread the runnable
 * is posted to.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

final class ShowObjectRunnable implements Runnable {
	final OnlineMapPresenter presenter;
	final String objectKey;

	ShowObjectRunnable(OnlineMapPresenter presenter, String objectKey) {
		this.presenter = presenter;
		this.objectKey = objectKey;
	}
	
	@Override
	public final void run() {
		presenter.selectObject(objectKey);
	}

}
