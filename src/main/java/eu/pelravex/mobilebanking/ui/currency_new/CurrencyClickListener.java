package eu.pelravex.mobilebanking.ui.currency_new;

import android.view.View;
import android.widget.AdapterView;

final class CurrencyClickListener implements AdapterView.OnItemClickListener {
	final eCurrencyExchangeRatesCurrentActivity activity;

	CurrencyClickListener(eCurrencyExchangeRatesCurrentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// position is the row index in the rate grid. selectCurrency ignores rows past the list
		// end.
		this.activity.selectCurrency(position);
	}
}
