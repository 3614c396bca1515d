/*
 * Click handler for the execute button. It validates the form and then either submits the transfer
 * through InternalTransferData or shows the first validation message.
 */
package eu.pelravex.mobilebanking.ui.transfer.internal;

import android.view.View;

import balance.view.BalanceItem;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.system.exceptions.ErrorReporter;

/**
 * Listener, ktory sa aktivuje po kliknuti na
 * tlacidlo Vykonaj prevod.
 *
 */
final class ExecuteClickListener implements View.OnClickListener
{
	final eInternalTransferForm form;
	ExecuteClickListener(eInternalTransferForm form)
	{
		this.form = form;
	}

	@Override
	public void onClick(View view)
	{
		try
		{
			// validateTransfer returns null when every check passes, and otherwise a dialog tied
			// to the first failing item.
			MessageDialog message = form.validateTransfer();
			if(message == null)
			{
				BalanceItem source = form.getSourceAccount();
				BalanceItem destination = (BalanceItem)form.destinationItem.getSelectedItemValue();
				((InternalTransferData)form.getBankingForm()).submitTransfer(source, destination, form.amountItem.getDoubleValue(), form.subjectItem.getValue(), form.dateItem.getDate());
			}
			else
			{
				message.show(form);
			}
		}
		catch(Exception ex)
		{
			// Any exception from validation or submission is reported with code 536 and does not
			// propagate out of the click.
			ErrorReporter.showError(ex, 536);
		}
	}

}
