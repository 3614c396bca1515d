package eu.pelravex.mobilebanking.ui.common;

import android.os.Bundle;

import codec.DelimitedList;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import login.session.LoginInfo;

/**
 * Marks the application lifecycle flag whenever app state is updated. A missing app instance is
 * skipped. As the host of a notification's login (7203) it hands the notification's push data
 * (GCM_ACTION, the text "token;mode") to the login as its LoginInfo.
 */
public class LoginSingleFragmentActivity extends eSingleFragmentBankingActivity {

	@Override
	protected void initContent(Bundle savedInstanceState) throws IllegalAccessException, InstantiationException {
		if (extras.get("GCM_ACTION") instanceof String)
			fragmentArguments.putSerializable("GCM_ACTION", new LoginInfo(new DelimitedList(extras.getString("GCM_ACTION"))));
		super.initContent(savedInstanceState);
	}

	@Override
	protected final void updateAppState() {
		eMobileBankingApp app = eMobileBankingApp.getInstance();
		if (app != null) {
			app.setLifecycleFlag(true);
		}
	}

}
