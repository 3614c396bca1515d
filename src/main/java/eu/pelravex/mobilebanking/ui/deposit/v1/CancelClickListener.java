/*
 * Handles a dialog button click for a LegacyDepositNewForm by asking its banking form to close
 * with a FinishWindowMessage carrying CloseReason.Not_Defined.
 */
package eu.pelravex.mobilebanking.ui.deposit.v1;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class CancelClickListener implements DialogInterface.OnClickListener
{
	final LegacyDepositNewForm form;

	CancelClickListener(LegacyDepositNewForm depositNewForm)
	{
		super();
		this.form = depositNewForm;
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
			// A failure while sending is reported with code 5680 and not rethrown, so the dialog
			// callback itself never throws it.
			ErrorReporter.showError(e, 5680);
		}
	}
}
