/*
 * Handles the button of the range error dialog that TimeItem.onTimeSet shows. It cancels that
 * dialog and reopens the time picker preset to the rejected time, so the user can pick again.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.content.DialogInterface;

import eu.pelravex.base.system.exceptions.ErrorReporter;

import java.util.Date;

final class RetryTimeDialogListener implements DialogInterface.OnClickListener
{
	final TimeItem item;

	final Date date;

	RetryTimeDialogListener(TimeItem timeItem, Date selectedDate)
	{
		item = timeItem;
		date = selectedDate;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		try
		{
			dialog.cancel();
			TimeItem.showTimeDialog(item, date);
		}
		catch (Exception e)
		{
			ErrorReporter.showError(e, 105025);
		}
	}
}
