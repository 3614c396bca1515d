/*
 * Spinner listener for the exchange screen: picking a table stores the position on the rate
 * controller and queues that table's rates.
 */
package eu.pelravex.mobilebanking.ui.currency;

import android.view.View;
import android.widget.AdapterView;

import app.termdeposit.TermDepositEntry;

final class ExchangeRateSpinnerListener implements AdapterView.OnItemSelectedListener {
	final eExchangeRateList screen;
	
	ExchangeRateSpinnerListener(eExchangeRateList screen) {
		this.screen = screen;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		TermDepositEntry type = (TermDepositEntry)screen.tableSpinner.getSelectedItem();
		ExchangeRateForm list = screen.getRateController();
		// Stored so eExchangeRateList can restore this selection when it fills the spinner.
		list.setSelectedPosition(position);
		list.loadRates(type.getKey());
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {}
}
