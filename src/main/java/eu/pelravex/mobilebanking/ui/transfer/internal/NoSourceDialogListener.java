package eu.pelravex.mobilebanking.ui.transfer.internal;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;

/**
 * Listener pre dialog, ked pre zvoleny zdrojovy ucet
 * nie su cielove ucty: ponukne iny zdrojovy ucet,
 * inak zavrie formular.
 *
 */
final class NoSourceDialogListener implements DialogInterface.OnClickListener
{
	final eInternalTransferForm form;
	
	NoSourceDialogListener(eInternalTransferForm form)
	{
		this.form = form;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		form.removeDialog(2002);
    	// Another source is offered only when the spinner holds more than one account. With one
    	// account or a fixed source, the form is closed.
    	if(form.sourceItem != null && form.sourceItem.getAdapter().getCount() > 1)
		{
			form.sourceItem.setSelectedIndex(0);
			// Opens the spinner so the user picks a different source right away.
			form.sourceItem.getSpinner().performClick();
		}
		else
		{
			((InternalTransferData)form.getBankingForm()).closeWithReason(CloseReason.Not_Defined);
		}
	}
}
