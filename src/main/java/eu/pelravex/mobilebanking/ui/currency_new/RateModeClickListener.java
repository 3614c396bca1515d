package eu.pelravex.mobilebanking.ui.currency_new;

import android.view.View;

final class RateModeClickListener implements View.OnClickListener {
	final eCurrencyExchangeRatesCurrentActivity activity;
	final RateMode mode;

	RateModeClickListener(eCurrencyExchangeRatesCurrentActivity activity, RateMode mode) {
		this.activity = activity;
		this.mode = mode;
	}

	@Override
	public final void onClick(View view) {
		// The mode is stored on the screen first. Then the visible grid is switched.
		this.activity.setRateMode(this.mode);
	}
}
