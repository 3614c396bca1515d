/*
 * Dialog listener for the PIN-block question: on the positive button it sends a
 * DeactivateTokenRequest for the cached app id, with the form's controller as the response
 * listener.
 */
package eu.pelravex.mobilebanking.ui.settings;

import android.content.DialogInterface;

import app.util2.AppIdCache;
import app.query.ExtendedResponseListener;
import app.session.DeactivateTokenRequest;
import app.session.SessionRequests;

final class PinConfirmListener implements android.content.DialogInterface.OnClickListener {
	final PinQuestionAction owner;

	PinConfirmListener(PinQuestionAction owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Any other button leads to no request.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			try {
				SessionRequests.getInstance();
				ExtendedResponseListener resolver = owner.parent.form.getController();
				String appId = AppIdCache.getAppId();
				DeactivateTokenRequest request = new DeactivateTokenRequest(
						appId);
				request.start(resolver);
			} catch (Exception e) {
				// Failures are only printed.
				e.printStackTrace();
			}
		}
	}
}
