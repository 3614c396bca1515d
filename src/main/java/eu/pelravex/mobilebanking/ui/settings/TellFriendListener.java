package eu.pelravex.mobilebanking.ui.settings;

import app.offline.PackageRegistry;
import app.postprocess.ResultListener;
import app.query.QueryContext;

/** {@link ResultListener} that shows the tell-a-friend message once its data package is available */
public final class TellFriendListener implements ResultListener {

	final TellFriendForm form;

	public TellFriendListener(TellFriendForm form) {
		this.form = form;
	}

	@Override
	public final void onData(PackageRegistry registry) {
		// Data for other packages is ignored, so the dialog appears only for this form's request.
		if (registry.containsKey(form.request))
			form.showTellFriend();
	}

	/**
	 * Responses are intentionally not handled here.
	 */
	@Override
	public final void onResponse(QueryContext response) {

	}

}
