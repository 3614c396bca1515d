package eu.pelravex.mobilebanking.ui.transfer.internal;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;

/**
 * Listener pre dialog bez cielovych uctov,
 * zavrie dialog aj formular s dovodom Not_Defined.
 *
 */
final class NoDestinationDialogListener implements DialogInterface.OnClickListener
{
	final eInternalTransferForm form;
	
	NoDestinationDialogListener(eInternalTransferForm form)
	{
		this.form = form;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
    	// The dialog is dismissed before the form is closed, so it does not outlive the form.
    	dialog.dismiss();
    	((InternalTransferData)form.getBankingForm()).closeWithReason(CloseReason.Not_Defined);      	
	}
}
