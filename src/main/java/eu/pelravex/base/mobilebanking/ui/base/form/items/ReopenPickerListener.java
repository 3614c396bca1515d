package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.content.DialogInterface;

import java.util.Date;

import eu.pelravex.base.system.exceptions.ErrorReporter;

/**
 * Handles the button of the date-error dialog. It cancels that dialog and, while the host still
 * has a context, reopens the picker at the rejected date; any exception goes to ErrorReporter with
 * code 65.
 */
final class ReopenPickerListener implements DialogInterface.OnClickListener
{
	final DateFormItem item;
	
	final Date date;
	
	ReopenPickerListener(DateFormItem item, Date date)
	{
		this.item = item;
		this.date = date;
	}
	
	public final void onClick(DialogInterface dialog, int which)
	{
		try
		{
			dialog.cancel();
			if(item.host.getContext() != null)
			{
				item.showDatePicker(date);
			}
		}
		catch(Exception e)
		{
			ErrorReporter.showError(e, 65);
		}
	}
}
