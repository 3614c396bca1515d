/*
 * Dialog click handler for eDepositNewFormV1 that sends a FinishWindowMessage with
 * CloseReason.Not_Defined through its banking form.
 */
package eu.pelravex.mobilebanking.ui.deposit.v1;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class NewFormDismissListener implements DialogInterface.OnClickListener
{
	final eDepositNewFormV1 form;

	NewFormDismissListener(eDepositNewFormV1 eDepositNewFormV1)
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
			// Uses code 5679 where NewFormCancelListener uses 5680; otherwise the two listeners
			// behave alike.
			ErrorReporter.showError(e, 5679);
		}
	}
}
