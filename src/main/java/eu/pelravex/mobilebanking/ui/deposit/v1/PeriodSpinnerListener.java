/*
 * Spinner listener for the period choice that stores the position as selectedPeriodIndex on the
 * form's model and then refreshes the dependent fields; exceptions are printed, not rethrown.
 */
package eu.pelravex.mobilebanking.ui.deposit.v1;

import android.view.View;
import android.widget.AdapterView;

final class PeriodSpinnerListener implements AdapterView.OnItemSelectedListener
{
	final eDepositNewFormV1 form;

	PeriodSpinnerListener(eDepositNewFormV1 eDepositNewFormV1)
	{
		super();
		this.form = eDepositNewFormV1;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		try
		{
			form.getModel().selectedPeriodIndex = position;
			// Clearing first means the preview and the renewal option update run with no currency preset.
			form.getModel().clearCurrency();
			form.updateInterestPreview();
			// The renewal option is updated last, after the preview has been recomputed for the
			// new period.
			eDepositNewFormV1.updateRenewableOption(form);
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
