/*
 * Dialog click handler for eDepositNewFormV1 that closes the window by sending a
 * FinishWindowMessage with CloseReason.Not_Defined through its banking form.
 */
package eu.pelravex.mobilebanking.ui.deposit.v1;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class NewFormCancelListener implements DialogInterface.OnClickListener
{
	final eDepositNewFormV1 form;

	NewFormCancelListener(eDepositNewFormV1 eDepositNewFormV1)
	{
		super();
		this.form = eDepositNewFormV1;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		try
		{
			form.getBankingForm().sendMessage(new FinishWindowMessage(CloseReason.Not_Defined));
		}
		catch (Exception e)
		{
			// Reported with code 5680 and swallowed, the same code CancelClickListener uses.
			ErrorReporter.showError(e, 5680);
		}
	}
}
