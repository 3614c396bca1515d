/*
 * Click handler for the no-accounts dialog. It closes the checkbook window by sending a
 * FinishWindowMessage with reason Closed_By_Developer to the form.
 */
package checkbook;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class CloseDialogListener implements DialogInterface.OnClickListener
{
	final CheckbookRequestActivity screen;

	CloseDialogListener(CheckbookRequestActivity screen)
	{
		this.screen = screen;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		try
		{
			// Any failure, including the cast of the banking form, is caught and reported with
			// code 5652, so the click never propagates an exception.
			CheckbookRequestState form = (CheckbookRequestState) screen.getBankingForm();
			FinishWindowMessage message = new FinishWindowMessage(CloseReason.Closed_By_Developer);
			form.sendMessage(message);
		}
		catch (Exception ex)
		{
			ErrorReporter.showError(ex, 5652);
		}
	}
}
