/*
 * Menu action that shows the tell-a-friend content through a new TellFriendForm. If the request is
 * missing from the client session cache, it first submits that request. Any exception is reported
 * with code 5744.
 */
package eu.pelravex.mobilebanking.ui.settings;

import app.query.QueryCollection;
import client.ClientSession;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import simplelist.Action;

final class TellFriendMenuAction implements Action {
	final TellFriendMenuProvider provider;


	TellFriendMenuAction(TellFriendMenuProvider provider) {
		this.provider = provider;
	}


	@Override
	public final void run() {
		try {
			TellFriendForm tf = new TellFriendForm(provider.form);
			// Fetch the data first unless it is already cached
			if (!ClientSession.getInstance().getCache().contains(tf.request)) {
				QueryCollection qc = new QueryCollection();
				qc.setNotify(false);
				// The form is the only listener set on this update, so showTellFriend is called
				// directly here only on a cache hit.
				qc.setListenerOnly(tf);
				qc.insertItem(tf.request);
				ClientSession.getInstance().applyUpdate(qc);
			} else {
				tf.showTellFriend();
			}
		} catch (Exception x) {
			ErrorReporter.showError(x, 5744);
		}
	}
}
