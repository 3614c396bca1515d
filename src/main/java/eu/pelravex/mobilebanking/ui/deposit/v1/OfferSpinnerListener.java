/*
 * Spinner listener for the offer choice on an eDepositNewFormV1; exceptions are only printed.
 */
package eu.pelravex.mobilebanking.ui.deposit.v1;

import android.view.View;
import android.widget.AdapterView;

final class OfferSpinnerListener implements AdapterView.OnItemSelectedListener
{
	final eDepositNewFormV1 form;

	OfferSpinnerListener(eDepositNewFormV1 eDepositNewFormV1)
	{
		super();
		this.form = eDepositNewFormV1;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		try
		{
			// The index is stored first so that loadOffers and updateAmountCurrency, called next
			// in that order, see the new selection.
			form.getModel().selectedOfferIndex = position;
			form.loadOffers();
			form.updateAmountCurrency();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> arg0)
	{
	}
}
