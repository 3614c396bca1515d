/*
 * Dialog click handler for LegacyDepositNewForm that casts the form's controller to
 * DepositOfferForm and sends it a FinishWindowMessage with CloseReason.Not_Defined. A controller
 * of another type makes the cast fail, which is caught and reported with code 5679.
 */
package eu.pelravex.mobilebanking.ui.deposit.v1;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class NotDefinedClickListener implements DialogInterface.OnClickListener
{
	final LegacyDepositNewForm form;

	NotDefinedClickListener(LegacyDepositNewForm depositNewForm)
	{
		super();
		this.form = depositNewForm;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		try
		{
			((DepositOfferForm) form.getController()).sendMessage(new FinishWindowMessage(CloseReason.Not_Defined));
		}
		catch (Exception e)
		{
			ErrorReporter.showError(e, 5679);
		}
	}
}
