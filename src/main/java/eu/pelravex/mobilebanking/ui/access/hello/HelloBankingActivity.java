/*
 * Controller behind the hello screen. On construction it may show an inactivity notice, wires
 * HelloLoginListener as presenter with LoginWindowCallback for failures, and limits state updates
 * to server sources. It then starts a HelloRequest chosen by the configured login type.
 */
package eu.pelravex.mobilebanking.ui.access.hello;

import app.query.QueryCollection;
import app.query.SourceType;
import app.resources.StringIds;
import app.session.HelloRequest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import menu.WindowDescription;

import eu.pelravex.mobilebanking.system.LoginType;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.access.LoginWindowCallback;
import eu.pelravex.mobilebanking.ui.bankingactivity.BankingController;

@SuppressWarnings("serial")
public final class HelloBankingActivity extends BankingController {
	public HelloBankingActivity(Bundle bundle) {
		super(bundle);
		// Set when opened by the inactivity monitor; the notice's neutral button retries the login
		// through RetryClickListener.
		if (bundle.getBoolean("RUN_FROM_INACTIVITY_MONITOR", false)) {
			getNavigator().showMessageWithListener(StringIds.IDS_INFORMATION,
					StringIds.IDS_MSG_INACTIVITY2,
					new RetryClickListener(this));
		}
		// Must come before requestLogin, which starts the request against getPresenter().
		setPresenter(new HelloLoginListener(this, this));
		getPresenter().setFailureHandler(new LoginWindowCallback(this));
		stateManager.addFilter(SourceType.SERVER);

		requestLogin();
	}

	@Override
	@Deprecated
	public final Intent createIntent(Context context) {
		return null;
	}

	@Override
	public final void showForm(QueryCollection queris) {
	}

	protected final void requestLogin() {
		LoginType mode = eMobileBankingApp.getConfiguration().getLoginType();
		try {
			HelloRequest request = null;
			// LOGIN_NEW uses the no-argument request, while LOGIN_WITH_TOKEN uses the one built
			// with byte 0.
			switch (mode) {
			case LOGIN_NEW:
				request = new HelloRequest();
				break;
			case LOGIN_WITH_TOKEN:
				eMobileBankingApp.getConfiguration();
				request = new HelloRequest((byte) 0);
				break;
			default:
				break;
			}

			request.start(getPresenter());
		} catch (Exception e) {
			// Any exception while building or starting the request is shown as an ERROR2 message
			// instead of propagating.
			getNavigator().showMessage("ERROR2", "ERROR2");
		}
	}

	@Override
	public final WindowDescription createDataSource() {
		return null;
	}
}
