/*
 * Drives token activation. The constructor registers TokenInitCallback through setFailureHandler,
 * loads the activation config and shows a caution dialog. sendInitRequest starts the init request,
 * after which the callback builds progressTask. Once the token reports ready through onTokenReady,
 * this class sends the auth request and clears initPending, so the next callback result opens
 * window -154.
 */
package eu.pelravex.mobilebanking.ui.access.activationwithtoken;

import app.codec.Token;
import app.codec.TokenListener;
import app.config4.EAppActivationConfig;
import app.postprocess.RequestCallback;
import app.query.ExtendedResponseListener;
import app.resources.StringIds;
import app.session.SessionRequests;
import app.session.TokenAuthRequest;
import app.session.TokenInitRequest;
import app.util.ResourceHelper;

import android.content.Context;
import android.content.Intent;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

import menu.WindowDescription;

public final class ActivationWithTokenActivity extends BankingFormBase implements TokenListener {

	/**
	 * Built by TokenInitCallback from the init string, the ticket number and the client id. It is
	 * read again in onTokenReady and passed on to window -154.
	 */
	Token progressTask;
	String tokenString;
	/**
	 * Stays true until onTokenReady has started the auth request; TokenInitCallback uses it to
	 * tell the init response from the auth response.
	 */
	boolean initPending = true;

	public ActivationWithTokenActivity() {
		((RequestCallback) getController())
				.setFailureHandler(new TokenInitCallback(this, this));

		loadAccount(EAppActivationConfig.configName);

		getNavigator().showDialogWithListener(
				ResourceHelper.getString(StringIds.IDS_CAUTION),
				ResourceHelper
						.getString(StringIds.IDS_ACTIVATIONWT_TOKENINITINFO),
				new NoOpDialogClickListener(this));
		loadMenuItems();
	}

	@Override
	public final Intent createIntent(Context activityContext) {
		return new Intent(activityContext, eAppActivationWithTokenForm.class);
	}

	public final void sendInitRequest(String clientId) {
		SessionRequests.getInstance();
		ExtendedResponseListener listener = getController();
		new TokenInitRequest(clientId).start(listener);
	}

	@Override
	public final void onTokenReady() {
		try {
			sendCode(1);
			MessageDialog errorMsg = progressTask.getStatus();
			if (errorMsg == null) {
				try {
					// initPending is cleared only after start returns, so an exception from
					// nextCode or start leaves it true.
					String code = progressTask.nextCode();
					SessionRequests.getInstance();
					ExtendedResponseListener listener = getController();
					new TokenAuthRequest(code).start(listener);
					this.initPending = false;
				} catch (Exception e) {
					ErrorReporter.showError(e, 400);
				}
			} else {
				errorMsg.show((ClientIdActivationForm) this.getActivityContext());
			}
		} catch (Exception e) {
			ErrorReporter.showError(e, 295);
		}
	}

	@Override
	public final WindowDescription getWindowDescription() {
		return new WindowDescription(-153);
	}
}
