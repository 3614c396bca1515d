package eu.pelravex.mobilebanking.ui.common;

import eu.pelravex.base.mobilebanking.ui.ActivityOptions;
import eu.pelravex.base.mobilebanking.ui.MobileBankingFragmentActivity;

/**
 * Option set whose isSubActionBarEnabled() always returns false, so it matches no window, while
 * isSetTitleEnabled() is always true.
 */
public final class FragmentActivityOptions implements ActivityOptions {
	
	MobileBankingFragmentActivity activity;
	
	public FragmentActivityOptions(eSingleFragmentBankingActivity activity) {
		this.activity = activity;
	}

	@Override
	public String getServiceName() {
		return "FRAGMENT_ACTIVITY_OPTIONS";
	}

	@Override
	public boolean isSubActionBarEnabled(String optionName) {
		return false;
	}

	@Override
	public boolean isSetTitleEnabled() {
		return true;
	}

}
