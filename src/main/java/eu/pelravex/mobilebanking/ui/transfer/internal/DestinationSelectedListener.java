/*
 * Selection listener for the destination spinner of eInternalTransferForm. Both callbacks are
 * empty, so the chosen destination is read only when the transfer is validated and submitted.
 */
package eu.pelravex.mobilebanking.ui.transfer.internal;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listener pre vyber cieloveho uctu; nic nerobi.
 *
 */
final class DestinationSelectedListener implements AdapterView.OnItemSelectedListener
{
	final eInternalTransferForm form;
	
	DestinationSelectedListener(eInternalTransferForm form)
	{
		this.form = form;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long rowid)
	{
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{
	}

}
