package eu.pelravex.mobilebanking.ui.common;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

/**
 * Marks the application lifecycle flag whenever app state is updated. A missing app instance is
 * skipped.
 */
public class LoginSingleFragmentActivity extends eSingleFragmentBankingActivity {

	@Override
	protected final void updateAppState() {
		eMobileBankingApp app = eMobileBankingApp.getInstance();
		if (app != null) {
			app.setLifecycleFlag(true);
		}
	}

}
