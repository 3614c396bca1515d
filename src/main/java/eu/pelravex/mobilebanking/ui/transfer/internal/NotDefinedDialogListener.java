/*
 * Button handler for the no-source warning. Any button closes the internal transfer form with
 * reason Not_Defined, without dismissing the dialog first.
 */
package eu.pelravex.mobilebanking.ui.transfer.internal;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;

/**
 * Listener, ktory zavrie formular
 * s dovodom Not_Defined.
 *
 */
final class NotDefinedDialogListener implements DialogInterface.OnClickListener
{
	final eInternalTransferForm form;
	
	NotDefinedDialogListener(eInternalTransferForm form)
	{
		this.form = form;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
    	((InternalTransferData)form.getBankingForm()).closeWithReason(CloseReason.Not_Defined);
	}
}
