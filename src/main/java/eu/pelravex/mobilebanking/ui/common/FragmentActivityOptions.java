package eu.pelravex.mobilebanking.ui.common;

import eu.pelravex.base.mobilebanking.ui.ActivityOptions;
import eu.pelravex.base.mobilebanking.ui.MobileBankingFragmentActivity;

/**
 * Option set whose accepts() always returns false, so it matches no named option, while
 * isEnabled() is always true.
 */
public final class FragmentActivityOptions implements ActivityOptions {
	
	MobileBankingFragmentActivity activity;
	
	public FragmentActivityOptions(eSingleFragmentBankingActivity activity) {
		this.activity = activity;
	}

	@Override
	public String getName() {
		return "FRAGMENT_ACTIVITY_OPTIONS";
	}

	@Override
	public boolean accepts(String optionName) {
		return false;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

}
